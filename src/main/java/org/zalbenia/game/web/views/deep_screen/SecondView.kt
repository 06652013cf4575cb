/*
 * Declares the one command a presenter can send: load a URL.
 */
package org.zalbenia.game.web.views.deep_screen

import com.arellomobile.mvp.MvpView

interface SecondView : MvpView {
    fun startSurfing(decryptedURL: String)
}
