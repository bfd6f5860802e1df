/*
 * Extension properties on Activity for the views of the driver licence layout. Each read calls
 * findViewById afresh, so nothing is cached. The layout must already be set with setContentView,
 * because a missing view makes the non-null property throw. @file:JvmName names the class that
 * Java callers reach them through.
 */
@file:JvmName("ActivityDriverLicense")

package kotlinx.android.synthetic.main.activity_driver_license

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.quavotia.common.common.widgets.CustomToolBar
import com.quavotia.taxidriver.R

// The views of R.layout.activity_driver_license that its screen reads by id, as the synthetic
// properties of the Kotlin Android Extensions gave them.

val Activity.btnDriverlicense: Button get() = findViewById(R.id.btnDriverlicense)
/**
 * Several of these names also exist in the qualification certificate packages; which view a screen
 * gets depends on the package it imports.
 */
val Activity.etDriverLicense1: EditText get() = findViewById(R.id.etDriverLicense1)
val Activity.etDriverLicense11: EditText get() = findViewById(R.id.etDriverLicense11)
val Activity.etDriverLicense2: EditText get() = findViewById(R.id.etDriverLicense2)
val Activity.etDriverLicense3: EditText get() = findViewById(R.id.etDriverLicense3)
val Activity.etDriverLicense4: EditText get() = findViewById(R.id.etDriverLicense4)
val Activity.tool_title: CustomToolBar get() = findViewById(R.id.tool_title)
val Activity.ivDriverLicenseChange: ImageView get() = findViewById(R.id.ivDriverLicenseChange)
val Activity.tvDriverLicense4: TextView get() = findViewById(R.id.tvDriverLicense4)
val Activity.tvDriverLicense7: TextView get() = findViewById(R.id.tvDriverLicense7)
val Activity.tvDriverLicense9: TextView get() = findViewById(R.id.tvDriverLicense9)
val Activity.tvQualificationCertificate44: TextView get() = findViewById(R.id.tvQualificationCertificate44)
val Activity.tvQualificationCertificate51: TextView get() = findViewById(R.id.tvQualificationCertificate51)
val Activity.ivQualificationCertificateChange21: ImageView get() = findViewById(R.id.ivQualificationCertificateChange21)
val Activity.ivQualificationCertificateChange32: ImageView get() = findViewById(R.id.ivQualificationCertificateChange32)
