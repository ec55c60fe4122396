/*
 * Builds each repository directly from the remote services it needs. Every call makes a new
 * instance, so sharing one repository is up to the caller. All of them take a RemoteDataSource;
 * the user repository also takes the SmsService.
 */
package di

import com.cydabex.app.data.remote.RemoteDataSource
import com.cydabex.app.data.remote.SmsService
import com.cydabex.app.data.repository.ChatRepository
import com.cydabex.app.data.repository.DynamicRepository
import com.cydabex.app.data.repository.MerAccountRepository
import com.cydabex.app.data.repository.PayRepository
import com.cydabex.app.data.repository.SelectRepository
import com.cydabex.app.data.repository.UserRepository

object RepositoryProvider {
    fun provideSelectRepository(remoteDataSource: RemoteDataSource): SelectRepository {
        return SelectRepository(remoteDataSource)
    }

    fun provideDynamicRepository(remoteDataSource: RemoteDataSource): DynamicRepository {
        return DynamicRepository(remoteDataSource)
    }

    fun provideChatRepository(remoteDataSource: RemoteDataSource): ChatRepository {
        return ChatRepository(remoteDataSource)
    }

    fun provideMerAccountRepository(remoteDataSource: RemoteDataSource) = MerAccountRepository(remoteDataSource)

    fun providePayRepository(remoteDataSource: RemoteDataSource): PayRepository {
        return PayRepository(remoteDataSource)
    }

    /**
     * The main service comes first and the SmsService second, matching UserRepository's
     * constructor order.
     */
    fun provideUserRepository( remoteDataSource: RemoteDataSource,remoteDataSource8888: SmsService): UserRepository {
        return UserRepository(remoteDataSource,remoteDataSource8888)
    }


}
