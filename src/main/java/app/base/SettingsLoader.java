/*
 * Serves several unrelated roles through the same nine untyped fields, each reinterpreted by
 * whichever method runs. The roles are a deserialization context built by the nine-argument
 * constructor, a device-info builder, a cached-settings reader, a provider-backed factory for
 * SettingsController, and a paging loader. Each method casts the fields to the types its role
 * needs, so an instance supports only the methods matching how it was filled. In the paging role,
 * fetchPrepend and fetchAppend launch fetches, and PageEventCollector delivers Page results to
 * onPageResult. onPageResult updates the shared PagingState and calls the fetch methods again
 * until the request count is met or an empty page arrives.
 */
package app.base;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import app.appinfo.AppInfo;
import app.cache.CacheSource;
import app.checks.Intrinsics;
import app.collections.PagingBuffer;
import app.components.ComponentsConfig;
import app.core2.SyncSnapshot;
import app.crashlytics.Identifier;
import app.descriptorimpl.ClassDescriptor;
import app.descriptors.DeclarationDescriptor;
import app.deserialization.AnnotationDeserializer;
import app.deserialization.DeserializationComponents;
import app.deserialization.TypeDeserializer;
import app.device.DeviceInfo;
import app.holder.CoroutineLauncher;
import app.http.HttpClient;
import app.inject.Factory;
import app.metadata.MetadataVersion;
import app.metadata.NameResolver;
import app.metadata.TypeTable;
import app.metadata.VersionRequirementTable;
import app.net.CacheMode;
import app.provider.Provider;
import app.scope.CoroutineContext;
import app.scope.CoroutineScope;
import app.settings.FileStore;
import app.settings.SettingsController;
import app.sources.ContainerSource;
import app.storage.Clock;
import app.storage.EmptyViewHolderFactory;
import app.storage.SettingsCache;
import app.ui.behavior.ClickHandler;

public final class SettingsLoader implements Factory {
    /**
     * Untyped so each role can store its own kind of value; the casts in each method define what a
     * field must hold for that method.
     */
    public Object components;
    public Object nameResolver;
    public Object containingDeclaration;
    public Object typeTable;
    public Object versionRequirementTable;
    public Object metadataVersion;
    public Object container;
    public Object typeDeserializer;
    public Object loadStateHolder;

    /**
     * Derives a child context for a nested class. It reuses this context's name resolver, type
     * table, version-requirement table and metadata version, so only the descriptor and type
     * parameters differ. Through copyWith, this context's type deserializer becomes the child's
     * parent.
     */
    public static SettingsLoader createNested(SettingsLoader deserializationContext, ClassDescriptor classDescriptor, List typeParameterProtos) {
        return deserializationContext.copyWith(classDescriptor, typeParameterProtos, (NameResolver) deserializationContext.nameResolver, (TypeTable) deserializationContext.typeTable, (VersionRequirementTable) deserializationContext.versionRequirementTable, (MetadataVersion) deserializationContext.metadataVersion);
    }

    /**
     * Builder role: appends a label for every null field to missing. For example, with only
     * components unset, missing is " arch" and the exception message is "Missing required
     * properties: arch".
     */
    public final DeviceInfo build() {
        String missing = (Integer) this.components == null ? " arch" : "";
        if (((String) this.nameResolver) == null) {
            missing = missing.concat(" model");
        }
        if (((Integer) this.containingDeclaration) == null) {
            missing = android.support.v4.media.d_2.i(missing, " cores");
        }
        if (((Long) this.typeTable) == null) {
            missing = android.support.v4.media.d_2.i(missing, " ram");
        }
        if (((Long) this.versionRequirementTable) == null) {
            missing = android.support.v4.media.d_2.i(missing, " diskSpace");
        }
        if (((Boolean) this.metadataVersion) == null) {
            missing = android.support.v4.media.d_2.i(missing, " simulator");
        }
        if (((Integer) this.container) == null) {
            missing = android.support.v4.media.d_2.i(missing, " state");
        }
        if (((String) this.typeDeserializer) == null) {
            missing = android.support.v4.media.d_2.i(missing, " manufacturer");
        }
        if (((String) this.loadStateHolder) == null) {
            missing = android.support.v4.media.d_2.i(missing, " modelClass");
        }
        // The DeviceInfo is built only when no label was added, meaning all nine fields are set.
        if (missing.isEmpty()) {
            return new DeviceInfo((Integer) this.components, (String) this.nameResolver, (Integer) this.containingDeclaration, (Long) this.typeTable, (Long) this.versionRequirementTable, (Boolean) this.metadataVersion, (Integer) this.container, (String) this.typeDeserializer, (String) this.loadStateHolder);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * Valid only in the deserialization role, where components holds DeserializationComponents.
     */
    public final ComponentsConfig getComponentsConfig() {
        return ((DeserializationComponents) this.components).config;
    }

    /**
     * Every argument except container, parent and typeParameterProtos must be non-null. The debug
     * name quotes the declaration's name, and "[container not found]" is used when there is no
     * container or it reports no name. The TypeDeserializer and AnnotationDeserializer both
     * receive this after all other fields are assigned.
     */
    public SettingsLoader(DeserializationComponents components, NameResolver nameResolver, DeclarationDescriptor containingDeclaration, TypeTable typeTable, VersionRequirementTable versionRequirementTable, MetadataVersion metadataVersion, ContainerSource container, TypeDeserializer parent, List typeParameterProtos) {
        String containerPresentation;
        Intrinsics.checkNotNullParameter(components, "components");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Intrinsics.checkNotNullParameter(containingDeclaration, "containingDeclaration");
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        Intrinsics.checkNotNullParameter(versionRequirementTable, "versionRequirementTable");
        Intrinsics.checkNotNullParameter(metadataVersion, "metadataVersion");
        this.components = components;
        this.nameResolver = nameResolver;
        this.containingDeclaration = containingDeclaration;
        this.typeTable = typeTable;
        this.versionRequirementTable = versionRequirementTable;
        this.metadataVersion = metadataVersion;
        this.container = container;
        String debugName = "Deserializer for \"" + ((DeclarationDescriptor) this.containingDeclaration).getName() + "\"";
        ContainerSource containerSource = (ContainerSource) this.container;
        if (containerSource == null || (containerPresentation = containerSource.getContainerName()) == null) {
            containerPresentation = "[container not found]";
        }
        this.typeDeserializer = new TypeDeserializer(this, parent, typeParameterProtos, debugName, containerPresentation);
        this.loadStateHolder = new AnnotationDeserializer(this);
    }

    /**
     * Returns null in these cases: lookup is skipped, nothing is cached, parsing yields null, the
     * entry has expired and expiration is not ignored, or any exception is thrown. Otherwise it
     * returns the parsed snapshot. In this role versionRequirementTable is the cache source,
     * containingDeclaration the parser, and typeTable is only null-checked.
     */
    public final SyncSnapshot readCachedSettings(CacheMode cacheMode) {
        SyncSnapshot cachedSettings;
        try {
            if (CacheMode.SKIP_CACHE_LOOKUP.equals(cacheMode)) {
                return null;
            }
            JSONObject settingsJson = ((CacheSource) this.versionRequirementTable).read();
            if (settingsJson == null) {
                // Level 3 is Log.DEBUG, and level 2 below is Log.VERBOSE.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "No cached settings data found.", null);
                }
                return null;
            }
            cachedSettings = ((ClickHandler) this.containingDeclaration).parse(settingsJson);
            if (cachedSettings == null) {
                Log.e("FirebaseCrashlytics", "Failed to parse cached settings data.", null);
                return null;
            }
            logSettings("Loaded cached settings: ", settingsJson);
            ((EmptyViewHolderFactory) this.typeTable).getClass();
            long currentTimeMillis = System.currentTimeMillis();
            // Expiry uses a strict less-than against the system clock. For example,
            // expiresAtMillis 1000 at time 1500 yields null, while expiresAtMillis 1500 at time
            // 1500 still counts as fresh.
            if (!CacheMode.IGNORE_CACHE_EXPIRATION.equals(cacheMode) && cachedSettings.expiresAtMillis < currentTimeMillis) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Cached settings have expired.", null);
                }
                return null;
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", e);
            return null;
        }
        // Once parsed, the cached settings are returned even if logging fails
        try {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Returning cached settings.", null);
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", e);
        }
        return cachedSettings;
    }

    /**
     * Logs the prefix followed by the settings JSON text at debug level; the message string is
     * built even when debug logging is off.
     */
    public static void logSettings(String prefix, JSONObject settings) {
        final String message = android.support.v4.media.d_2.o(prefix).append(settings.toString()).toString();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    /**
     * Builds a child context that shares components and container, with this type deserializer as
     * its parent. The passed version-requirement table is used only for metadata version 1.4 or
     * later, such as 1.4 or 2.0. For 1.3 or 1.0, this context's own table is kept instead.
     */
    public final SettingsLoader copyWith(DeclarationDescriptor descriptor, List typeParameterProtos, NameResolver nameResolver, TypeTable typeTable, VersionRequirementTable versionRequirementTable, MetadataVersion metadataVersion) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        Intrinsics.checkNotNullParameter(versionRequirementTable, "versionRequirementTable");
        Intrinsics.checkNotNullParameter(metadataVersion, "metadataVersion");
        return new SettingsLoader((DeserializationComponents) this.components, nameResolver, descriptor, typeTable, (metadataVersion.major == 1 && metadataVersion.minor >= 4) || metadataVersion.major > 1 ? versionRequirementTable : (VersionRequirementTable) this.versionRequirementTable, metadataVersion, (ContainerSource) this.container, (TypeDeserializer) this.typeDeserializer, typeParameterProtos);
    }

    @Override
    public final Object get() {
        Context context = (Context) ((Provider) this.components).get();
        AppInfo appInfo = (AppInfo) ((Provider) this.nameResolver).get();
        SettingsCache settingsCache = (SettingsCache) ((Provider) this.containingDeclaration).get();
        FileStore fileStore = (FileStore) ((Provider) this.typeTable).get();
        Executor executor = (Executor) ((Provider) this.versionRequirementTable).get();
        HttpClient httpClient = (HttpClient) ((Provider) this.metadataVersion).get();
        Identifier identifier = (Identifier) ((Provider) this.container).get();
        Identifier otherIdentifier = (Identifier) ((Provider) this.typeDeserializer).get();
        Clock systemClock = (Clock) ((Provider) this.loadStateHolder).get();
        return new SettingsController(context, appInfo, settingsCache, fileStore, executor, httpClient, identifier, otherIdentifier, systemClock);
    }

    /**
     * Leaves every field null so a caller can fill them for a single role, such as the builder.
     */
    public SettingsLoader() {
    }

    public final void onPageResult(LoadType loadType, Page page) {
        // Paging role: typeDeserializer holds an AtomicBoolean, and once it is true, results are
        // dropped. metadataVersion holds the coordinator, and loadStateHolder holds the state
        // holder.
        if (((AtomicBoolean) this.typeDeserializer).get()) {
            return;
        }
        PagingCoordinator coordinator = (PagingCoordinator) ((PagingOwner) this.metadataVersion);
        coordinator.getClass();
        Intrinsics.checkNotNullParameter(loadType, "type");
        Intrinsics.checkNotNullParameter(page, "page");
        PagingState pagingState = coordinator.state;
        pagingState.getClass();
        int halfItemCount = pagingState.itemCount / 2;
        LoadType append = LoadType.APPEND;
        ArrayList pages = pagingState.pages;
        List data = page.data;
        // Append example: itemCount 10, placeholdersBefore 2, placeholdersAfter 3 and a 5-item
        // page. itemCount becomes 15, start is 2 + 15 - 5 = 12, positions 12 to 14 are reported
        // changed, 2 items are inserted at 15, and placeholdersAfter drops to 0.
        if (loadType == append) {
            int size = data.size();
            if (size != 0) {
                pages.add(page);
                pagingState.itemCount += size;
                int changed = Math.min(pagingState.placeholdersAfter, size);
                int inserted = size - changed;
                if (changed != 0) {
                    pagingState.placeholdersAfter -= changed;
                }
                int start = pagingState.placeholdersBefore + pagingState.itemCount - size;
                coordinator.notifyChanged(start, changed);
                coordinator.notifyInserted(start + changed, inserted);
            }
            // appendRequests counts items still wanted. An empty page sets COMPLETE. A non-empty
            // page that brings the count to zero or below sets INCOMPLETE and stops. Otherwise
            // loading continues.
            if ((coordinator.appendRequests -= data.size()) <= 0 || data.isEmpty()) {
                ((LoadStateHolder) this.loadStateHolder).setState(loadType, data.isEmpty() ? LoadStateKind.COMPLETE : LoadStateKind.INCOMPLETE);
                return;
            }
        } else {
            // Only APPEND and PREPEND are accepted, so a REFRESH result throws.
            if (loadType != LoadType.PREPEND) {
                throw new IllegalArgumentException("unexpected result type " + loadType);
            }
            int size = data.size();
            if (size != 0) {
                pages.add(0, page);
                pagingState.itemCount += size;
                // Prepend example: placeholdersBefore 5 and a 2-item page give changed 2 and
                // inserted 0. placeholdersBefore becomes 3, and notifyChanged(3, 2) uses the
                // already reduced count, so positions 3 and 4 are the ones reported.
                int changed = Math.min(pagingState.placeholdersBefore, size);
                int inserted = size - changed;
                if (changed != 0) {
                    pagingState.placeholdersBefore -= changed;
                }
                // placeholderTotal shrinks only by the items that did not replace a placeholder,
                // and the prepended counters grow by the same amount.
                pagingState.placeholderTotal -= inserted;
                coordinator.notifyChanged(pagingState.placeholdersBefore, changed);
                coordinator.notifyInserted(0, inserted);
                coordinator.prependedCount += inserted;
                coordinator.prependedTotal += inserted;
            }
            // Mirrors the append case: an empty page sets COMPLETE, and a request count at or
            // below zero sets INCOMPLETE.
            if ((coordinator.prependRequests -= data.size()) <= 0 || data.isEmpty()) {
                ((LoadStateHolder) this.loadStateHolder).setState(loadType, data.isEmpty() ? LoadStateKind.COMPLETE : LoadStateKind.INCOMPLETE);
                return;
            }
        }
        // More items were requested than this page delivered, so keep loading in the same direction
        switch (loadType) {
            case PREPEND:
                fetchPrepend();
                return;
            case APPEND:
                fetchAppend();
                return;
            default:
                throw new IllegalStateException("Can only fetch more during append/prepend");
        }
    }

    /**
     * container holds the PagingState and nameResolver the PagingConfig. Without placeholders, or
     * while placeholdersBefore plus placeholderTotal is positive, the key is the first page's
     * prevKey. Otherwise, or when that key is null, Page.EMPTY goes straight to onPageResult and
     * nothing is fetched.
     */
    public final void fetchPrepend() {
        PrependRequest prependRequest;
        PagingState pagingState = (PagingState) ((PagingConfigHolder) this.container);
        Object obj = null;
        if (!pagingState.enablePlaceholders || pagingState.placeholdersBefore + pagingState.placeholderTotal > 0) {
            obj = ((Page) PagingBuffer.first(pagingState.pages)).prevKey;
        }
        if (obj == null) {
            onPageResult(LoadType.PREPEND, Page.EMPTY);
            return;
        }
        ((LoadStateHolder) this.loadStateHolder).setState(LoadType.PREPEND, LoadStates.LOADING);
        prependRequest = new PrependRequest(((PagingConfig) this.nameResolver).pageSize, obj, ((PagingConfig) this.nameResolver).maxSize);
        CoroutineLauncher.launch((CoroutineScope) this.components, (CoroutineContext) this.versionRequirementTable, new FetchRunnable(this, prependRequest, LoadType.PREPEND, null), 2);
    }

    /**
     * Same flow as fetchPrepend, but the key is the last page's nextKey, and with placeholders it
     * is read only while placeholdersAfter is positive.
     */
    public final void fetchAppend() {
        AppendRequest appendRequest;
        PagingState pagingState = (PagingState) ((PagingConfigHolder) this.container);
        Object obj = null;
        if (!pagingState.enablePlaceholders || pagingState.placeholdersAfter > 0) {
            obj = ((Page) PagingBuffer.last(pagingState.pages)).nextKey;
        }
        if (obj == null) {
            onPageResult(LoadType.APPEND, Page.EMPTY);
            return;
        }
        ((LoadStateHolder) this.loadStateHolder).setState(LoadType.APPEND, LoadStates.LOADING);
        appendRequest = new AppendRequest(((PagingConfig) this.nameResolver).pageSize, obj, ((PagingConfig) this.nameResolver).maxSize);
        CoroutineLauncher.launch((CoroutineScope) this.components, (CoroutineContext) this.versionRequirementTable, new FetchRunnable(this, appendRequest, LoadType.APPEND, null), 2);
    }
}
