/*
 * Supplies Moxy with the activity's single presenter field. getPresenterFields returns one
 * PresenterField that creates a new SurfingActivityPresenter and assigns it to
 * SecondActivity.presenter. PresenterType.LOCAL ties that presenter to this view rather than
 * sharing it globally.
 */
package org.zalbenia.game.web.views.deep_screen

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import org.zalbenia.game.web.presenters.SurfingActivityPresenter

// Class name is resolved by Moxy at runtime
class `SecondActivity$$PresentersBinder` : PresenterBinder<SecondActivity>() {

    inner class presenterBinder() :
        PresenterField<SecondActivity>("presenter", PresenterType.LOCAL, null, SurfingActivityPresenter::class.java) {
        override fun providePresenter(activity: SecondActivity): MvpPresenter<*> {
            return SurfingActivityPresenter()
        }

        override fun bind(target: SecondActivity, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter above only ever returns a
            // SurfingActivityPresenter.
            target.presenter = presenter as SurfingActivityPresenter
        }
    }

    public override fun getPresenterFields(): List<PresenterField<SecondActivity>> {
        val presenters = ArrayList<PresenterField<SecondActivity>>(1)
        presenters.add(presenterBinder())
        return presenters
    }
}
