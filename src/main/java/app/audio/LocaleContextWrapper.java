/*
 * Builds a context whose resources use the given locale and wraps it in a plain ContextWrapper. On
 * API 24 and later it creates a configuration context from a LocaleList of that one locale;
 * earlier versions update the base context's resources in place, layout direction included.
 */
package app.audio;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public abstract class LocaleContextWrapper extends ContextWrapper {

    protected LocaleContextWrapper() {
        super(null);
    }

    public static ContextWrapper createLocalizedContext(Context baseContext, Locale locale) {
        Resources resources;
        LocaleList localeList;
        if (Build.VERSION.SDK_INT >= 24) {
        Locale[] locArray = new Locale[1];
        locArray[0] = locale;

        localeList = new LocaleList(locArray);
        Configuration configuration = baseContext.getResources().getConfiguration();
        // setDefault changes the process-wide default list, not just the returned context.
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);
        baseContext = baseContext.createConfigurationContext(configuration);

        } else {
            resources = baseContext.getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.locale = locale;
            configuration.setLayoutDirection(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return new ContextWrapper(baseContext);
    }
}
