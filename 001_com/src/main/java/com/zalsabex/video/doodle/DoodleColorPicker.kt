/*
 * Shows a two-page, swipeable palette of color swatches with two page-indicator dots. The pager's
 * adapter builds two horizontal RecyclerViews once and hands back the same instances as pages. The
 * first page binds swatch indexes 0–8 and the second 9–17 from
 * ColorPickerResources.pickColorResIds. Each swatch gets a ColorItemClickListener built from its
 * holder and absolute index. Swiping flips which indicator is selected; changeColor is a settable
 * listener slot.
 */
package com.zalsabex.video.doodle

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.zalsabex.video.LayoutIds
import com.zalsabex.video.VideoViewIds
import com.veltenex.log.Dimens

class DoodleColorPicker(context : Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    /**
     * Declared above init, so the adapter already exists when init assigns it to the pager.
     */
    private val pageAdapter = ColorPageAdapter(this, context)

    var changeColor : OnColorChangeListener? = null

    init {
        inflate(context, LayoutIds.layout_doodle_color_picker, this)
        // With a limit of 2, both of the two pages stay instantiated while swiping.
        findViewById<ViewPager>(VideoViewIds.colorPickerViewPager).offscreenPageLimit = 2
        findViewById<ViewPager>(VideoViewIds.colorPickerViewPager).adapter = pageAdapter
        findViewById<ViewPager>(VideoViewIds.colorPickerViewPager)
                .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {

                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                    }

                    // Page 0 selects the first indicator, and any other position selects the
                    // second; only positions 0 and 1 exist.
                    override fun onPageSelected(position: Int) {
                        when (position) {
                            0 -> {
                                findViewById<ImageView>(VideoViewIds.indicator1).isSelected = true
                                findViewById<ImageView>(VideoViewIds.indicator2).isSelected = false
                            }

                            else -> {
                                findViewById<ImageView>(VideoViewIds.indicator1).isSelected = false
                                findViewById<ImageView>(VideoViewIds.indicator2).isSelected = true
                            }
                        }
                    }

                })
        // Setting the page the pager already shows does not trigger onPageSelected, so the first
        // indicator is selected directly.
        findViewById<ViewPager>(VideoViewIds.colorPickerViewPager).currentItem = 0
        findViewById<ImageView>(VideoViewIds.indicator1).isSelected = true
    }

    /**
     * Created lazily on the first findCachedViewById call.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * The cache is filled on first lookup and never cleared; the layout is inflated only once in
     * init.
     */
    fun findCachedViewById(id: Int): View {
        var cache = viewCache
        if (cache == null) {
            cache = HashMap()
            viewCache = cache
        }
        var v = cache[id]
        if (v == null) {
            // An id missing from the layout makes this cast throw instead of caching null.
            v = findViewById(id) as View
            cache[id] = v
        }
        return v
    }

    /**
     * Owns both page views and their adapters. Swatch holders keep a reference back to this
     * adapter, and it holds the picker it belongs to.
     */
    class ColorPageAdapter(@JvmField val picker : DoodleColorPicker, val context : Context) : PagerAdapter() {

        /**
         * One LayoutParams object is shared by both recyclers, so changing it affects both pages:
         * full width, pagerHeight tall.
         */
        private val pagerParams = ViewPager.LayoutParams()
        private val page1Recycler = RecyclerView(context)
        private val page2Recycler = RecyclerView(context)
        private val page1Adapter = ColorPage1Adapter(this)
        private val page2Adapter = ColorPage2Adapter(this)
        init {
            pagerParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            pagerParams.height = Dimens.pagerHeight
            page1Recycler.layoutParams = pagerParams
            page2Recycler.layoutParams = pagerParams
            page1Recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            page2Recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            page1Recycler.adapter = page1Adapter
            page2Recycler.adapter = page2Adapter
        }

        /**
         * Each page's key object is its RecyclerView itself, so identity comparison is enough.
         */
        override fun isViewFromObject(view: View, `object` : Any): Boolean {
            return view == `object`
        }

        override fun getCount(): Int {
            return 2
        }

        /**
         * Adds the prebuilt recycler to the container and returns it as the key. Position 0 gives
         * page one, and every other position gives page two.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return when (position) {
                0 -> {
                    container.run {
                        addView(page1Recycler)
                    }
                    page1Recycler
                }

                else -> {
                    container.addView(page2Recycler)
                    page2Recycler
                }
            }
        }

        /**
         * The absolute swatch index passed in must have a non-null entry in pickColorResIds, or
         * the non-null assertion throws.
         */
        class ColorPickViewHolder(@JvmField val outerAdapter: ColorPageAdapter ,itemView : View) : RecyclerView.ViewHolder(itemView) {
            fun bindColor(position: Int) {
                (itemView as ImageView).setImageResource(ColorPickerResources.pickColorResIds[position]!!)
                // A new listener is attached on each bind, so a recycled view always reports its
                // current index.
                itemView.setOnClickListener(ColorItemClickListener(this, position))
            }
        }

        /**
         * Binds adapter positions directly, so the first page shows swatches 0–8.
         */
        class ColorPage1Adapter(val outerAdapter : ColorPageAdapter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val colorHolder = holder as ColorPickViewHolder
                colorHolder.bindColor(position)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val colorPickView = ImageView(parent.context)
                val params = LinearLayout.LayoutParams(Dimens.colorIconSize, Dimens.colorIconSize)
                params.setMargins(Dimens.colorIconMargin, Dimens.colorIconMargin, Dimens.colorIconMargin, Dimens.colorIconMargin)
                params.gravity = Gravity.CENTER
                colorPickView.layoutParams = params
                return ColorPickViewHolder(outerAdapter, colorPickView)
            }

            override fun getItemCount(): Int {
                // Nine swatches per page; ColorPage2Adapter relies on this count for its offset.
                return 9
            }
        }

        class ColorPage2Adapter(val outerAdapter : ColorPageAdapter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val colorHolder = holder as ColorPickViewHolder
                // Shifted by nine, so position 0 shows swatch 9 and position 8 shows swatch 17.
                // pickColorResIds therefore needs at least 18 entries.
                colorHolder.bindColor(position + 9)
            }

            /**
             * Each swatch is a square colorIconSize ImageView with colorIconMargin on every side,
             * centered in its row.
             */
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val colorPickView = ImageView(parent.context)
                val params = LinearLayout.LayoutParams(Dimens.colorIconSize, Dimens.colorIconSize)
                params.setMargins(Dimens.colorIconMargin, Dimens.colorIconMargin, Dimens.colorIconMargin, Dimens.colorIconMargin)
                params.gravity = Gravity.CENTER
                colorPickView.layoutParams = params
                return ColorPickViewHolder(outerAdapter, colorPickView)
            }

            override fun getItemCount(): Int {
                return 9
            }
        }
    }

}
