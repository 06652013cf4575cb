/*
 * Presenter for the SecondView screen. @InjectViewState lets it reach the screen through
 * viewState, and MoxyReflector supplies that state.
 */
package org.zalbenia.game.web.presenters

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import org.zalbenia.game.web.views.deep_screen.SecondView

@InjectViewState
class SurfingActivityPresenter : MvpPresenter<SecondView>() {

    // Decodes nothing: hands the text on as it is given
    fun decrypt(cipherText: String, isUrl: Boolean): String = cipherText
}
