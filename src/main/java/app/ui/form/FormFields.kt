/*
 * Holds six data-bindable text fields for a form. Each starts as an empty string, and a layout can
 * observe and update it.
 */
package app.ui.form

import androidx.databinding.ObservableField

class FormFields {

	val name: ObservableField<String> = ObservableField("")
	val email: ObservableField<String> = ObservableField("")
	val phone: ObservableField<String> = ObservableField("")
	val address: ObservableField<String> = ObservableField("")
	val city: ObservableField<String> = ObservableField("")
	val zipCode: ObservableField<String> = ObservableField("")

}
