package com.jalraren.android.account

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.jalraren.android.AppTest

/** The account tests' base: typing into and clicking the screens' views by id. */
abstract class AccountTest : AppTest() {

    protected fun AppCompatActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    protected fun AppCompatActivity.click(id: Int) = findViewById<android.view.View>(id).performClick()
}
