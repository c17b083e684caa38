/*
 * Registers the networking stack and the data and domain layers for one Toothpick scope. The
 * server addresses, client id and web domain are read from resources once, when the module is
 * built, and bound as named Strings. Qualifier annotations tell three OkHttpClient instances
 * apart, and each is built by its own provider. AmazonApi, ApolloClient and ApiInterface also come
 * from providers, and every repository and interactor is bound to itself as a scope singleton.
 * Bindings resolve only at injection, so their order in init does not matter, but every dependency
 * these classes need must be reachable from this scope or its parents.
 */
package com.galvavan.live.auction.app.di.module

import android.content.Context
import com.apollographql.apollo.ApolloClient
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.provider.AmazonApiProvider
import com.galvavan.live.auction.app.application.provider.ApolloProvider
import com.galvavan.live.auction.app.application.provider.OkHttpClientAmazonProvider
import com.galvavan.live.auction.app.application.provider.OkHttpNewClientProvider
import com.galvavan.live.auction.app.application.provider.OkHttpOldClientProvider
import com.galvavan.live.auction.app.application.provider.api.ApiInterface
import com.galvavan.live.auction.app.application.provider.api.ApiProvider
import com.galvavan.live.auction.app.data.repository.artist.ArtistRepository
import com.galvavan.live.auction.app.data.repository.artwork_value.ArtworkValueRepository
import com.galvavan.live.auction.app.data.repository.auth.AuthRepository
import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository
import com.galvavan.live.auction.app.data.repository.news.NewsRepository
import com.galvavan.live.auction.app.data.repository.user.UserRepository
import com.galvavan.live.auction.app.data.source.server.AmazonApi
import com.galvavan.live.auction.app.di.qualifier.AmazonWebDomain
import com.galvavan.live.auction.app.di.qualifier.ClientId
import com.galvavan.live.auction.app.di.qualifier.OkHttpClientAmazon
import com.galvavan.live.auction.app.di.qualifier.OkHttpClientNew
import com.galvavan.live.auction.app.di.qualifier.OkHttpClientOld
import com.galvavan.live.auction.app.di.qualifier.OldServerPath
import com.galvavan.live.auction.app.di.qualifier.ServerPath
import com.galvavan.live.auction.app.domain.interactor.artwork_details.CollectableDetailsInteractor
import com.galvavan.live.auction.app.domain.interactor.artwork_details.CollectableValueInteractor
import com.galvavan.live.auction.app.domain.interactor.artwork_value.ArtworkValueInteractor
import com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAcquiredInteractor
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAddInteractor
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAppraisalInteractor
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAppraisalItemInteractor
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAuctionHouseListInteractor
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableCategoryInteractor
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableDimensionInteractor
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableEditionInteractor
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableEnterManualPriceInteractor
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableInfoInteractor
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectablePreviousSaleInteractor
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectablePreviousSaleItemInteractor
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectablePriceEstimateArtworkInteractor
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableProvenanceInteractor
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableProvenanceItemInteractor
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSelectImageInteractor
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSelectManualPriceInteractor
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSelectPriceTypeInteractor
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSpecificationInteractor
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSpecificationItemMultipleChoiceInteractor
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSpecificationItemSingleChoiceInteractor
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableTitleInfoInteractor
import com.galvavan.live.auction.app.domain.interactor.create_collectable.SelectArtistInteractor
import com.galvavan.live.auction.app.domain.interactor.home.HomeInteractor
import com.galvavan.live.auction.app.domain.interactor.my_live_art.MyCollectionInteractor
import com.galvavan.live.auction.app.domain.interactor.my_live_art.MyFavoriteArtistsInteractor
import com.galvavan.live.auction.app.domain.interactor.my_live_art.MyLiveArtInteractor
import com.galvavan.live.auction.app.domain.interactor.user.UserInteractor
import okhttp3.OkHttpClient
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * Takes a Context only to read resource strings. The Context itself is not bound here.
 */
class ServerModule(context: Context) : Module() {

    init {
        // The values are read once, here, so they stay fixed for the life of the module. A later
        // configuration change does not reach these bindings.
        val serverUrl = context.getString(R.string.server_url)
        val oldServerUrl = context.getString(R.string.old_server_url)
        val clientId = context.getString(R.string.client_id)
        val amazonWebDomain = context.getString(R.string.amazon_web_domain)

        // All three clients share the type OkHttpClient, so an injection point must carry the
        // matching qualifier annotation, and none of these bindings answers an unqualified
        // request. With providesSingleton the scope calls the provider once and hands every later
        // request the same client, so its connection pool is shared.
        bind(OkHttpClient::class)
            .withName(OkHttpClientAmazon::class)
            .toProvider(OkHttpClientAmazonProvider::class)
            .providesSingleton()

        // Built by OkHttpNewClientProvider and tagged OkHttpClientNew, which keeps it apart from
        // the other two clients.
        bind(OkHttpClient::class)
            .withName(OkHttpClientNew::class)
            .toProvider(OkHttpNewClientProvider::class)
            .providesSingleton()

        // Built by OkHttpOldClientProvider and reached only through the OkHttpClientOld qualifier.
        bind(OkHttpClient::class)
            .withName(OkHttpClientOld::class)
            .toProvider(OkHttpOldClientProvider::class)
            .providesSingleton()

        // Four String bindings can coexist only because each has its own qualifier. Any further
        // String value also needs a distinct qualifier to be told apart.
        bind(String::class).withName(ServerPath::class).toInstance(serverUrl)
        bind(String::class).withName(OldServerPath::class).toInstance(oldServerUrl)
        bind(String::class).withName(ClientId::class).toInstance(clientId)
        bind(String::class).withName(AmazonWebDomain::class).toInstance(amazonWebDomain)
        // The three API entry points are built by providers, each called once per scope because of
        // providesSingleton. Toothpick instantiates the providers themselves, so they can receive
        // the named strings and clients bound above by qualifier.
        bind(AmazonApi::class).toProvider(AmazonApiProvider::class).providesSingleton()
        bind(ApolloClient::class).toProvider(ApolloProvider::class).providesSingleton()
        bind(ApiInterface::class).toProvider(ApiProvider::class).providesSingleton()
        // singleton() with no target binds each class to itself, so one instance is shared by
        // everything injected from this scope. Any state such a class keeps lives until the scope
        // is closed.
        bind(CollectableDetailsInteractor::class).singleton()
        bind(CollectableValueInteractor::class).singleton()
        bind(ArtworkValueInteractor::class).singleton()

        // Repositories sit in the same scope as the interactors, so every class that injects the
        // same repository receives the same instance.
        bind(ArtworkValueRepository::class).singleton()

        bind(HomeInteractor::class).singleton()
        bind(NewsRepository::class).singleton()
        bind(AuthInteractor::class).singleton()
        bind(AuthRepository::class).singleton()
        bind(UserInteractor::class).singleton()
        bind(UserRepository::class).singleton()
        // The Collectable and SelectArtist interactors below are scope singletons too, so a value
        // one of them holds is seen by every screen that injects it from this scope. Dropping
        // singleton() from one would give each injection a fresh instance.
        bind(CollectableAuctionHouseListInteractor::class).singleton()
        bind(MyLiveArtInteractor::class).singleton()
        bind(MyFavoriteArtistsInteractor::class).singleton()
        bind(ArtistRepository::class).singleton()
        bind(MyCollectionInteractor::class).singleton()
        bind(CollectableRepository::class).singleton()
        bind(CollectableAcquiredInteractor::class).singleton()
        bind(CollectableAddInteractor::class).singleton()
        bind(CollectableAppraisalInteractor::class).singleton()
        bind(CollectableAppraisalItemInteractor::class).singleton()
        bind(CollectableCategoryInteractor::class).singleton()
        bind(CollectableDimensionInteractor::class).singleton()
        bind(CollectableEditionInteractor::class).singleton()
        bind(CollectableInfoInteractor::class).singleton()
        bind(CollectablePreviousSaleInteractor::class).singleton()
        bind(CollectablePreviousSaleItemInteractor::class).singleton()
        bind(CollectableProvenanceInteractor::class).singleton()
        bind(CollectableProvenanceItemInteractor::class).singleton()
        bind(CollectableSelectImageInteractor::class).singleton()
        bind(CollectableSpecificationInteractor::class).singleton()
        bind(CollectableSpecificationItemSingleChoiceInteractor::class).singleton()
        bind(CollectableSpecificationItemMultipleChoiceInteractor::class).singleton()
        bind(CollectableTitleInfoInteractor::class).singleton()
        bind(SelectArtistInteractor::class).singleton()
        bind(CollectablePriceEstimateArtworkInteractor::class).singleton()
        bind(CollectableSelectManualPriceInteractor::class).singleton()
        bind(CollectableSelectPriceTypeInteractor::class).singleton()
        bind(CollectableEnterManualPriceInteractor::class).singleton()
    }
}
