/*
 * Handles a pick in the country phone-code dialog by updating the login screen's code label,
 * storing the chosen bean on the activity, then closing the dialog.
 */
package com.alvenia.ielts.ui.page

import android.view.View
import com.alvenia.ielts.bean.CityPhoneBean
import com.alvenia.ielts.ui.dialog.CityPhoneCodeDlg

class LoginActivityInitListerClosure1x2x1(
    val activity: LoginActivity,
    val dlg: CityPhoneCodeDlg
): CityPhoneCodeDlg.BottomItemClick {
    override fun onBottomItemClick(v: View, bean: CityPhoneBean) {
        // The label gets a leading plus sign, so an international code of 44 is shown as "+44".
        activity.view.countryCode.code.text = "+" + bean.internationalCode
        activity.selCityBean = bean
        dlg.dismiss()
    }
}
