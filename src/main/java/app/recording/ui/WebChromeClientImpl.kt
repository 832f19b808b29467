package app.recording.ui

import android.webkit.WebChromeClient

/**
 * The web lesson's chrome client: the WebView's default handling of dialogs, titles and progress.
 */
class WebChromeClientImpl : WebChromeClient()
