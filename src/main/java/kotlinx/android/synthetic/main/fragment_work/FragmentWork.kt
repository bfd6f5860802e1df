/*
 * Extension properties that give any Fragment the fragment_work views by id. Each read looks the
 * view up again through requireView, so it only works while the fragment has a view; otherwise
 * requireView throws IllegalStateException.
 */
package kotlinx.android.synthetic.main.fragment_work

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.quavotia.taxidriver.R
import com.quavotia.taxidriver.common.widgets.HomeStatusView

// The views of fragment_work that WorkFragment reads by their ids.

val Fragment.hsvFmWork: HomeStatusView
    get() = requireView().findViewById(R.id.hsvFmWork)

val Fragment.tvFmWorkRealName: TextView
    get() = requireView().findViewById(R.id.tvFmWorkRealName)

val Fragment.llFmWorkOrdering: LinearLayout
    get() = requireView().findViewById(R.id.llFmWorkOrdering)

val Fragment.tv_home_order_info: TextView
    get() = requireView().findViewById(R.id.tv_home_order_info)
