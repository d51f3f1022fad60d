/*
 * Server reply to the address lookup, carrying only a country code.
 */
package com.renbero.kashif.data.model.api

class IpAddressModel(val countryCode: String)
