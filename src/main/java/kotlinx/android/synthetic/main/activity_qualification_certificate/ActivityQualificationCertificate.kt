/*
 * Extension properties on Activity for the views of the qualification certificate layout, looked
 * up by id on every read rather than cached. They are valid only once that layout is the
 * activity's content, because a view that cannot be found makes the non-null getter throw. The
 * JvmName annotation sets the Java class name that holds them.
 */
@file:JvmName("ActivityQualificationCertificate")

package kotlinx.android.synthetic.main.activity_qualification_certificate

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.quavotia.common.common.widgets.CustomToolBar
import com.quavotia.taxidriver.R

// The views of R.layout.activity_qualification_certificate that its screen reads by id, as the synthetic
// properties of the Kotlin Android Extensions gave them.

val Activity.btnQualificationCertificate: Button get() = findViewById(R.id.btnQualificationCertificate)
/**
 * etDriverLicense4 through 8, tvDriverLicense4 and ivDriverLicenseChange share names with
 * properties in the driver licence package, so a file importing both must pick one by import.
 */
val Activity.etDriverLicense4: EditText get() = findViewById(R.id.etDriverLicense4)
val Activity.etDriverLicense5: EditText get() = findViewById(R.id.etDriverLicense5)
val Activity.etDriverLicense6: EditText get() = findViewById(R.id.etDriverLicense6)
val Activity.etDriverLicense7: EditText get() = findViewById(R.id.etDriverLicense7)
val Activity.etDriverLicense8: EditText get() = findViewById(R.id.etDriverLicense8)
val Activity.etQualificationCertificate1: EditText get() = findViewById(R.id.etQualificationCertificate1)
val Activity.etQualificationCertificate2: EditText get() = findViewById(R.id.etQualificationCertificate2)
val Activity.etQualificationCertificate3: EditText get() = findViewById(R.id.etQualificationCertificate3)
val Activity.etQualificationCertificate4: EditText get() = findViewById(R.id.etQualificationCertificate4)
/**
 * Group is the ConstraintLayout helper whose visibility applies to every view it references, so
 * these three show or hide whole sets of views at once.
 */
val Activity.groupDriverlicense1: Group get() = findViewById(R.id.groupDriverlicense1)
val Activity.groupQualificationCertificate1: Group get() = findViewById(R.id.groupQualificationCertificate1)
val Activity.groupQualificationCertificate2: Group get() = findViewById(R.id.groupQualificationCertificate2)
val Activity.ivDriverLicenseChange: ImageView get() = findViewById(R.id.ivDriverLicenseChange)
val Activity.ivDriverlicense: ImageView get() = findViewById(R.id.ivDriverlicense)
val Activity.ivQualificationCertificate11: ImageView get() = findViewById(R.id.ivQualificationCertificate11)
val Activity.ivQualificationCertificate12: ImageView get() = findViewById(R.id.ivQualificationCertificate12)
val Activity.ivQualificationCertificateChange1: ImageView get() = findViewById(R.id.ivQualificationCertificateChange1)
val Activity.ivQualificationCertificateChange2: ImageView get() = findViewById(R.id.ivQualificationCertificateChange2)
/**
 * This layout's toolbar has its own id, unlike tool_title in the driver licence layout.
 */
val Activity.toolQualificationCertificate: CustomToolBar get() = findViewById(R.id.toolQualificationCertificate)
val Activity.tvDriverLicense4: TextView get() = findViewById(R.id.tvDriverLicense4)
val Activity.tvQualificationCertificate4: TextView get() = findViewById(R.id.tvQualificationCertificate4)
val Activity.tvQualificationCertificate41: TextView get() = findViewById(R.id.tvQualificationCertificate41)
val Activity.tvQualificationCertificate7: TextView get() = findViewById(R.id.tvQualificationCertificate7)
val Activity.tvQualificationCertificate71: TextView get() = findViewById(R.id.tvQualificationCertificate71)
val Activity.tvQualificationCertificate9: TextView get() = findViewById(R.id.tvQualificationCertificate9)
