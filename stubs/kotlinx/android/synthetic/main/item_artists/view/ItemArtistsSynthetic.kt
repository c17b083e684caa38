// Stand-in for the Kotlin Android Extensions synthetic accessors of layout item_artists (the compiler
// plugin is Gradle-only and gone since Kotlin 1.8): same package the plugin generated, so
// `import kotlinx.android.synthetic.main.item_artists.view.*` keeps working.
package kotlinx.android.synthetic.main.item_artists.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galvavan.live.auction.app.R

val View.tvArtist: TextView get() = findViewById(R.id.tvArtist)
val View.ivArtist: ImageView get() = findViewById(R.id.ivArtist)
val View.llArtistItemContainer: LinearLayout get() = findViewById(R.id.llArtistItemContainer)
