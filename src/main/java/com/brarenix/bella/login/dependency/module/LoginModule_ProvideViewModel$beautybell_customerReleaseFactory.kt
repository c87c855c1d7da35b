/*
 * Builds a login view model by hand as a Dagger factory. Each get() pulls the Retrofit instance,
 * base URL, app type and locale from its providers. It then chains a Retrofit-made contract, a
 * user mapper inside a login mapper, a cloud service and a use case into a new LoginViewModelImpl.
 */
package com.brarenix.bella.login.dependency.module

import com.symemex.beautybell.data.model.User
import com.symemex.beautybell.module.login.data.model.Login
import com.symemex.beautybell.module.login.viewmodel.LoginViewModel
import com.symemex.beautybell.data.UserMapper
import com.symemex.beautybell.data.model.AppType
import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.module.login.data.LoginCloudService
import com.symemex.beautybell.module.login.data.LoginMapper
import com.symemex.beautybell.module.login.data.contract.LoginContract
import com.symemex.beautybell.module.login.viewmodel.LoginViewModelImpl
import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider
import retrofit2.Retrofit

class `LoginModule_ProvideViewModel$beautybell_customerReleaseFactory`(
    val module: LoginModule,
    val retrofitProvider: Provider<Retrofit>,
    val baseUrlProvider: Provider<String>,
    val appTypeProvider: Provider<AppType>,
    val localeProvider: Provider<Locale>
) : Factory<LoginViewModel<Login<User>>> {
    /**
     * Nothing is cached here: every call builds a fresh mapper, service, use case and view model.
     */
    public override fun get(): LoginViewModel<Login<User>> {
        val retrofit = retrofitProvider.get()
        val baseUrl = baseUrlProvider.get()
        val appType = appTypeProvider.get()
        val locale = localeProvider.get()
        val contract = retrofit.create(LoginContract::class.java)
        val userMapper = UserMapper(locale)
        val loginMapper = LoginMapper(userMapper)
        // Only the app type's value goes to the service, not the AppType object.
        val service = LoginCloudService(baseUrl, appType.value, contract, loginMapper)
        val useCase = UseCaseImpl(service)
        return LoginViewModelImpl(useCase)
    }
}
