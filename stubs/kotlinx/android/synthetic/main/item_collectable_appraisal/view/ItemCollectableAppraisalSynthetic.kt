// Stand-in for the Kotlin Android Extensions synthetic accessors of layout item_collectable_appraisal (the
// compiler plugin is Gradle-only and gone since Kotlin 1.8): same package the plugin generated, so
// `import kotlinx.android.synthetic.main.item_collectable_appraisal.view.*` keeps working.
package kotlinx.android.synthetic.main.item_collectable_appraisal.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galvavan.live.auction.app.R

val View.ivCollectableAppraisalItemMenu: ImageView get() = findViewById(R.id.ivCollectableAppraisalItemMenu)
val View.tvCollectableAppraisalItemTitle: TextView get() = findViewById(R.id.tvCollectableAppraisalItemTitle)
val View.tvCollectableAppraisalItemDescription: TextView
    get() = findViewById(R.id.tvCollectableAppraisalItemDescription)
