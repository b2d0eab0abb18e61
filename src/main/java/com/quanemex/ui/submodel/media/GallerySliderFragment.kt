/*
 * Shows a swipeable, zoomable image gallery built from one comma-separated "images" fragment
 * argument. On view creation it records a page-enter event, splits the argument into
 * GallerySliderPagerAdapter's list and attaches the adapter to the ViewPager. Each page loads its
 * image through ImageHelper with a PhotoViewUpdater, which adds zoom once the bitmap arrives,
 * while a page listener keeps a "current/total" counter text. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.quanemex.ui.submodel.media

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.quanemex.R
import com.quanemex.dagger.Dagger
import com.quanemex.databinding.FragmentGallerySliderBinding
import com.quanemex.tracking.Analytics
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService
import com.quanemex.util.ImageHelper
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
import uk.co.senab.photoview.PhotoViewAttacher

class GallerySliderFragment : Fragment() {

    private var _binding: FragmentGallerySliderBinding? = null
    /**
     * Throws IllegalStateException if read while _binding is null, outside onCreateView to
     * onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    private val analytics = Dagger.get(Analytics::class.java)
    private val pageName: String = Analytics.buildPageName("_vdp_gallery")

    private fun trackPageEnter() {
        TrackingService.trackEvent(TrackingEvent(pageName, TrackingEventType.PageEnter))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentGallerySliderBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackPageEnter()

        // With no context there is no inflater for the adapter, so setup stops here after the
        // page-enter event has been sent.
        val pagerAdapter = context?.let { GallerySliderPagerAdapter(it) } ?: run {
            return
        }

        binding.viewPagerGallery?.adapter = pagerAdapter

        // For example "a.jpg,b.jpg" becomes two pages; with no argument the pager stays empty.
        arguments?.getString(ARG_GALLERY_IMAGES)?.let {
            pagerAdapter.setItems(it.split(','))
        }

        binding.viewPagerGallery?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Reads the pager's currentItem rather than the position argument, on every scroll
                // callback: on the first of 5 images the text is "1/5".
                binding.textViewGalleryNumber?.let {
                    it.text = with(binding.viewPagerGallery) {
                        "${this?.let { it.currentItem + 1 }}/${pagerAdapter.count}"
                    }
                }
            }

            override fun onPageSelected(position: Int) {
            }
        })
    }

    class GallerySliderPagerAdapter(context: Context) : PagerAdapter() {
        private val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        private var imageList: List<String> = ArrayList()

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount() = imageList.size

        /**
         * Inflates the page unattached, then adds it to the container itself and returns the view
         * as the page's key.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val itemView = layoutInflater.inflate(R.layout.gallery_item, container, false)

            val imageViewGalleryItem = itemView.findViewById<ImageView>(R.id.imageViewGalleryItem)
            ImageHelper.load(imageList[position], imageViewGalleryItem, PhotoViewUpdater(imageViewGalleryItem))

            container.addView(itemView)
            return itemView
        }

        /**
         * A page matches its key only when they are the same view, since the key is the view.
         */
        override fun isViewFromObject(view: View, obj: Any) = view == obj

        /**
         * Replaces the whole list and makes the pager rebuild, so getCount follows the new size.
         */
        fun setItems(images: List<String>) {
            imageList = images
            notifyDataSetChanged()
        }

    }

    private class PhotoViewUpdater(private val imageView: ImageView) : SimpleImageLoadingListener() {
        override fun onLoadingComplete(imageUri: String?, view: View?, bitmap: Bitmap?) {
            // A new attacher is made on each completed load, and update makes it use the newly set
            // image.
            PhotoViewAttacher(imageView).update()
        }
    }

    companion object {
        /**
         * Must match the "images" key that GallerySliderFragmentArgs writes and reads.
         */
        const val ARG_GALLERY_IMAGES = "images"
    }
}
