/*
 * Drives SecondActivity under Robolectric and inspects the WebView with id webview through its
 * shadow. The shadow records the last loaded URL, the history and the goBack calls. Each test
 * builds the activity with setup, which takes it through create, start and resume. The tests cover
 * the launch path, in-view link handling by MyWebViewClient, back navigation, the presenter's view
 * state reaching the activity, and a recreated activity that reuses its presenter without
 * reloading.
 */
package org.zalbenia.game.web.views.deep_screen

import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zalbenia.game.R
import org.zalbenia.game.web.data.ApplicationConsts

@RunWith(RobolectricTestRunner::class)
class SecondActivityTest {

    private fun start() = Robolectric.buildActivity(SecondActivity::class.java).setup()

    /**
     * The double bang turns a missing view into a NullPointerException, so the test fails at once.
     */
    private fun webView(activity: SecondActivity) = activity.findViewById<WebView>(R.id.webview)!!

    @Test
    fun startOpensTheStartPageInTheWebView() {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // The launcher intent must name SecondActivity, so this also checks that the manifest's
        // launch entry opens this screen.
        assertEquals(SecondActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(SecondActivity::class.java, intent).setup().get()
        val webView = webView(activity)
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(webView.settings.domStorageEnabled)
        assertTrue(shadowOf(webView).webViewClient is MyWebViewClient)
        // The expected URL is decrypt's output with isUrl true rather than the raw constant, which
        // ties the check to whatever the presenter returns.
        assertEquals(activity.presenter.decrypt(ApplicationConsts.URL_CIPH, true), shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun linksLoadInTheSameWebView() {
        val webView = webView(start().get())
        val client = MyWebViewClient()

        // A true return means the client took the link itself. The shadow's last URL shows it was
        // loaded into the same view.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://localhost:8080/a"))
        assertEquals("http://localhost:8080/a", shadowOf(webView).lastLoadedUrl)

        // A hand-built GET main-frame request exercises the overload that takes a
        // WebResourceRequest.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("http://localhost:8080/b")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(client.shouldOverrideUrlLoading(webView, request))
        assertEquals("http://localhost:8080/b", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun backGoesBackInTheWebViewThenFinishes() {
        val activity = start().get()
        val shadow = shadowOf(webView(activity))
        // Two history entries let the first back press step back once inside the web view, before
        // the second press closes the screen.
        shadow.pushEntryToHistory("http://localhost:8080/a")
        shadow.pushEntryToHistory("http://localhost:8080/b")

        activity.onBackPressed()
        assertEquals(1, shadow.goBackInvocations)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun presenterViewStateReachesTheScreen() {
        val activity = start().get()
        // Calling the view state directly shows that startSurfing reaches the attached activity,
        // which loads the given URL.
        activity.presenter.viewState.startSurfing("http://localhost:8080/c")
        assertEquals("http://localhost:8080/c", shadowOf(webView(activity)).lastLoadedUrl)
    }

    @Test
    fun recreationKeepsThePresenterAndSkipsTheStartPage() {
        val first = start()
        val bundle = Bundle()
        // The second activity below is set up from this saved bundle, which mimics recreation
        // after the first one is destroyed.
        first.pause().saveInstanceState(bundle).stop().destroy()

        val second = Robolectric.buildActivity(SecondActivity::class.java).setup(bundle).get()
        // assertSame demands the very same presenter instance, not just an equal one.
        assertSame(first.get().presenter, second.presenter)
        // A null last URL shows the restored activity loaded nothing, so the start page opens only
        // on a fresh start.
        assertNull(shadowOf(webView(second)).lastLoadedUrl)
    }
}
