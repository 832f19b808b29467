package extractor

import a5.MatroskaExtractor
import android.net.Uri
import b5.Mp3Extractor
import c5.FragmentedMp4Extractor
import c5.Mp4Extractor
import d5.OggExtractor
import e5.Ac3Extractor
import e5.Ac4Extractor
import e5.AdtsExtractor
import e5.PsExtractor
import e5.TsExtractor
import f5.WavExtractor
import kotlin.jvm.internal.FileTypes
import w4.AmrExtractor
import x4.FlacExtractor
import y4.FlvExtractor
import z4.JpegExtractor
import java.lang.reflect.Constructor
import java.util.ArrayList

/** Default implementation for [ExtractorsFactory]. */
class DefaultExtractorsFactory : ExtractorsFactory {
    /**
     * Returns an array of suitable default extractors. The extractors for the file types inferred
     * from the response headers and from the URI come first, followed by instances of:
     *
     *  * [FlvExtractor]
     *  * [FlacExtractor]
     *  * [WavExtractor]
     *  * [FragmentedMp4Extractor]
     *  * [Mp4Extractor]
     *  * [AmrExtractor]
     *  * [PsExtractor]
     *  * [OggExtractor]
     *  * [TsExtractor]
     *  * [MatroskaExtractor]
     *  * [AdtsExtractor]
     *  * [Ac3Extractor]
     *  * [Ac4Extractor]
     *  * [Mp3Extractor]
     *  * [JpegExtractor]
     *
     * If present, a FLAC extension extractor instance is
     * instantiated through reflection.
     */
    @Synchronized
    override fun createExtractors(
            uri: Uri?, responseHeaders: MutableMap<String?, MutableList<String?>?>?): Array<Extractor> {
        // Only a starting size; the list grows, and file type 8 adds two extractors.
        val extractors = ArrayList<Extractor>(/* initialCapacity= */ 14)
        // -1 means that no file type could be inferred.
        val responseHeadersInferredFileFormat: Int = FileTypes.inferFileTypeFromResponseHeaders(responseHeaders)
        // An extractor for the type inferred from the response headers is placed first in the
        // returned array.
        if (responseHeadersInferredFileFormat != -1) {
            addExtractor(responseHeadersInferredFileFormat, extractors)
        }
        val uriInferredFileFormat: Int = FileTypes.inferFileTypeFromUri(uri)
        // Skipped when equal to the header type, so the same extractor is not added twice.
        if (uriInferredFileFormat != -1 && uriInferredFileFormat != responseHeadersInferredFileFormat) {
            addExtractor(uriInferredFileFormat, extractors)
        }
        for (fileType in defaultOrder) {
            // Types already added above are skipped, so each type appears once. Example: headers
            // give -1 and the URI gives 7, so the array starts with Mp3Extractor, followed by
            // defaultOrder without 7.
            if (fileType != responseHeadersInferredFileFormat && fileType != uriInferredFileFormat) {
                addExtractor(fileType, extractors)
            }
        }
        return extractors.toTypedArray()
    }

    companion object {
        /**
         * Order of the file types whose extractors are added after the ones inferred from the
         * response headers and the URI.
         */
        @JvmField
        val defaultOrder: IntArray = intArrayOf(5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 14)

        /**
         * Null when the extension class is missing or isAvailable does not return true;
         * addExtractor then uses the built-in FlacExtractor.
         */
        @JvmField
        val flacExtractorConstructor: Constructor<out Extractor>?

        init {
            var flacExtractorConstructor: Constructor<out Extractor>?
            try {
                val flacExtensionLibraryClazz = Class.forName(
                    "com.google.android.exoplayer2.ext.flac.FlacLibrary")
                // The receiver is null because isAvailable is invoked as a static method.
                val isAvailable = flacExtensionLibraryClazz.getMethod("isAvailable").invoke(null)
                // Only a Boolean true result enables the extension; null or any other value leaves
                // the constructor null.
                if (java.lang.Boolean.TRUE == isAvailable) {
                    flacExtractorConstructor = Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                        .asSubclass(Extractor::class.java)
                        .getConstructor(Int::class.javaPrimitiveType)
                } else {
                    // Extension not available.
                    flacExtractorConstructor = null
                }
            } catch (e: ClassNotFoundException) {
                // Extension not built.
                flacExtractorConstructor = null
            } catch (e: Exception) {
                // Other reflection failures, or an exception thrown by isAvailable, fail class
                // initialization instead of falling back to the built-in extractor.
                throw RuntimeException("Error instantiating FLAC extension", e)
            }
            // Assigned once in the initializer, so the reflection lookup runs once per class load.
            this.flacExtractorConstructor = flacExtractorConstructor
        }

        /** Adds the extractors for the given file type to [extractors]. */
        @JvmStatic
        fun addExtractor(fileType: Int, extractors: ArrayList<Extractor>) {
            // Types with no branch here, such as 13 or -1, add nothing.
            when (fileType) {
                0 -> extractors.add(Ac3Extractor())
                1 -> extractors.add(Ac4Extractor())
                2 -> extractors.add(AdtsExtractor())
                3 -> extractors.add(AmrExtractor())
                4 -> {
                    if (flacExtractorConstructor != null) {
                        try {
                            // Passes 0 as the single int argument of the constructor looked up
                            // above.
                            extractors.add(flacExtractorConstructor.newInstance(0))
                        } catch (e: Exception) {
                            throw IllegalStateException("Unexpected error creating FLAC extractor", e)
                        }
                    } else {
                        extractors.add(FlacExtractor())
                    }
                }
                5 -> extractors.add(FlvExtractor())
                6 -> extractors.add(MatroskaExtractor())
                7 -> extractors.add(Mp3Extractor())
                // Type 8 adds two extractors, the fragmented one first.
                8 -> {
                    extractors.add(FragmentedMp4Extractor())
                    extractors.add(Mp4Extractor())
                }
                9 -> extractors.add(OggExtractor())
                10 -> extractors.add(PsExtractor())
                11 -> extractors.add(TsExtractor())
                12 -> extractors.add(WavExtractor())
                14 -> extractors.add(JpegExtractor())
                else -> {
                }
            }
        }
    }
}
