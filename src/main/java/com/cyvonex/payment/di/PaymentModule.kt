/*
 * Builds the payment stack for Hilt. A PayService created for the common host is passed into
 * PaymentDataSource, and that data source is passed into PaymentRepository.
 */
package com.cyvonex.payment.di

import com.cyvonex.payment.data.datasource.PaymentDataSource
import com.cyvonex.payment.data.repository.PaymentRepository
import com.cyvonex.payment.net.PayService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import network.NetworkConfig
import http.ServiceFactory

@Module
@InstallIn(SingletonComponent::class)
class PaymentModule {

    /**
     * Only the service is scoped to the singleton component. The data source and repository are
     * built again for each injection, but they all share this one PayService.
     */
    @Singleton
    @Provides
    fun providePayService(): PayService {
        return ServiceFactory.forHost(NetworkConfig.getCommonHost()).create(PayService::class.java)
    }

    @Provides
    fun providePaymentDataSource(payService: PayService): PaymentDataSource {
        return PaymentDataSource(payService)
    }

    @Provides
    fun providePaymentRepository(dataSource: PaymentDataSource): PaymentRepository {
        return PaymentRepository(dataSource)
    }
}
