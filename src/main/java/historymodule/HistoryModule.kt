/*
 * Hilt module in the singleton component that builds the history data chain: a RestService for the
 * common host, a HistoryRemoteSource over it, and a HistoryRepository over that.
 */
package historymodule

import com.cyvonex.aistudy.history.data.HistoryRepository
import com.cyvonex.aistudy.history.data.ds.HistoryRemoteSource
import com.cyvonex.aistudy.history.data.net.RestService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import http.ServiceFactory
import javax.inject.Singleton
import network.NetworkConfig

@Module
@InstallIn(SingletonComponent::class)
class HistoryModule {
    /**
     * Singleton: one RestService per component, built on the Retrofit that ServiceFactory caches
     * for the host.
     */
    @Provides
    @Singleton
    fun provideRestService(): RestService {
        return ServiceFactory.forHost(NetworkConfig.getCommonHost()).create(RestService::class.java)
    }

    /**
     * Unscoped, so each injection gets a new remote source.
     */
    @Provides
    fun provideRemoteSource(restService: RestService): HistoryRemoteSource {
        return HistoryRemoteSource(restService)
    }

    /**
     * Also unscoped: each injection gets a new repository over a new remote source.
     */
    @Provides
    fun provideRepository(remoteSource: HistoryRemoteSource): HistoryRepository {
        return HistoryRepository(remoteSource)
    }
}
