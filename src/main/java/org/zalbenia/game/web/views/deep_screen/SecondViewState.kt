/*
 * Moxy view-state proxy for SecondView: the presenter calls startSurfing here, which records the
 * call as a StartSurfingCommand and forwards it to every attached view.
 */
package org.zalbenia.game.web.views.deep_screen

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

// Class name is resolved by Moxy at runtime
class `SecondView$$State` : MvpViewState<SecondView>(), SecondView {
    override fun startSurfing(decryptedURL: String) {
        val command =
            StartSurfingCommand(decryptedURL)
        // The command is stored before the empty-views check, so it is kept even when no view is
        // attached. It is replayed through apply when a view attaches later.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.startSurfing(decryptedURL)
        }
        mViewCommands.afterApply(command)
    }

    inner class StartSurfingCommand(
                                           @JvmField val decryptedURL: String) :
        ViewCommand<SecondView>("startSurfing", AddToEndStrategy::class.java) {
        override fun apply(view: SecondView) {
            view.startSurfing(decryptedURL)
        }
    }
}
