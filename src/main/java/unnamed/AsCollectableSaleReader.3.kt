package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectablesQuery.AsCollectableSale

/**
 * Function object wrapping AsCollectableSale.invoke so it can be passed as a reader.
 */
internal object AsCollectableSaleReader : Function1<ResponseReader, AsCollectableSale> {
    override fun invoke(reader: ResponseReader): AsCollectableSale = AsCollectableSale.invoke(reader)
}
