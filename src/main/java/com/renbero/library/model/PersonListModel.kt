package com.renbero.library.model

/**
 * One page of a name lookup, with the number of pages there are.
 */
class PersonListModel(val personModels: ArrayList<PersonModel>?, val pages: Int)
