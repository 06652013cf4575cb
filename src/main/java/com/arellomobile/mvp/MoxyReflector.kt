/*
 * Matches Moxy helper objects to classes by hand. SecondActivity gets its presenters binder,
 * SurfingActivityPresenter gets its view state, and any other class gets null. The companion's
 * static methods are the only entry points.
 */
package com.arellomobile.mvp

import org.zalbenia.game.web.presenters.SurfingActivityPresenter
import org.zalbenia.game.web.views.deep_screen.SecondActivity
import org.zalbenia.game.web.views.deep_screen.`SecondActivity$$PresentersBinder`
import org.zalbenia.game.web.views.deep_screen.`SecondView$$State`

// Written by hand in place of moxy-compiler's output; Moxy calls it at runtime
class MoxyReflector {
    companion object {
        @JvmStatic
        fun getPresenterBinders(delegated: Class<*>): List<Any>? {
            // The check is exact class equality, so a subclass of SecondActivity gets null. Each
            // call builds a new one-item binder list.
            return if (delegated == SecondActivity::class.java) listOf(`SecondActivity$$PresentersBinder`()) else null
        }

        @JvmStatic
        fun getViewState(presenterClass: Class<*>): Any? {
            // Every call makes a new view state object. Presenter classes other than
            // SurfingActivityPresenter get null.
            return if (presenterClass == SurfingActivityPresenter::class.java) `SecondView$$State`() else null
        }

        // null: Moxy creates the strategy from its class
        @JvmStatic
        fun getStrategy(strategyClass: Class<*>): Any? {
            return null
        }
    }
}
