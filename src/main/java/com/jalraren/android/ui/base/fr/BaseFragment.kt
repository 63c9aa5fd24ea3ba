/*
 * Inflates each subclass's content view from the layout ID that subclass returns, and declares a
 * preference field that only an injecting component fills.
 */
package com.jalraren.android.ui.base.fr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.jalraren.android.repository.preference.PreferenceRepository
import javax.inject.Inject

abstract class BaseFragment : Fragment() {

    @Inject
    protected lateinit var preference: PreferenceRepository

    /**
     * The layout resource to use as the content view.
     *
     * @return Valid layout resource ID
     */
    @LayoutRes
    abstract fun getLayoutRes(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutRes(), container, false)
    }
}
