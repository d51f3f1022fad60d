/*
 * Builds the REST service clients, a new one on every call; each versioned client is an
 * inner-class instance made from its own new outer UserService or ContactService.
 */
package app.di.module

import com.renbero.library.rest.services.ContactService
import com.renbero.library.rest.services.IpAddressService
import com.renbero.library.rest.services.UserService

class ServiceProvider {
    fun provideUserVersion1(): UserService.Version1 {
        return UserService().Version1()
    }

    fun provideContactVersion1(): ContactService.Version1 {
        return ContactService().Version1()
    }

    fun provideContactVersion2(): ContactService.Version2 {
        return ContactService().Version2()
    }

    fun provideIpAddressService(): IpAddressService {
        return IpAddressService()
    }
}
