/*
 * Extension properties on Fragment for views of the verification-number layout. Each read goes
 * through requireView, so it throws IllegalStateException when the fragment has no view yet or no
 * longer has one.
 */
package kotlinx.android.synthetic.main.fragment_verification_number

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.quavotia.common.common.widgets.CustomToolBar
import com.quavotia.lib_common.wigets.PhoneNewCode
import com.quavotia.taxidriver.R

// The views of fragment_verification_number that VerificationNumberFragment reads by their ids.

val Fragment.et_verification_code: PhoneNewCode
    get() = requireView().findViewById(R.id.et_verification_code)

val Fragment.cl_reset: ConstraintLayout
    get() = requireView().findViewById(R.id.cl_reset)

/**
 * This lookup goes through View and an explicit cast, which throws ClassCastException if the id
 * names another view type.
 */
val Fragment.verificationToolBar: CustomToolBar
    get() = requireView().findViewById<View>(R.id.verificationToolBar) as CustomToolBar
