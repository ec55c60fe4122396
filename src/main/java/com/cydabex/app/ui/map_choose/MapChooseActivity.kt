/*
 * Lets the user pick a location on an AMap map and returns the chosen PositionItem to the caller
 * as an activity result. Each load starts with showCurrentPosition: it puts a pinned marker at the
 * map centre, seeds the list with a selected "current position" entry and runs a nearby POI
 * search. The results are appended to the list, and the first entry is marked selected. A user
 * drag of the map (mapTouched) clears the list and searches again around the new centre. Tapping a
 * list item, or picking a result from the search screen via EventBus, clears mapTouched first so
 * the camera move that follows does not start another search. The toolbar's done item returns the
 * selected entry.
 */
package com.cydabex.app.ui.map_choose

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.appbar.MaterialToolbar
import com.cydabex.app.R
import com.cydabex.app.adapter.MapChooseAdapter
import com.cydabex.app.base.BaseActivity
import com.cydabex.app.utils.AppLog
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.ext.initToolBar
import com.cydabex.app.utils.ext.toSafeDouble
import app.databinding.MapListBinding
import event.MessageEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.UserPrefs

@SuppressLint("NotifyDataSetChanged")
class MapChooseActivity : BaseActivity() {

    private lateinit var binding: MapListBinding
    // Set when the user touches the map; only then a finished camera move starts a new search
    private var mapTouched: Boolean = false
    // Incremented per search; only results of the latest search reach poiSearchListener
    private var searchSeq: Int = 0
    /**
     * Read from UserPrefs once, when the activity object is constructed, and used by initData as
     * the first position shown.
     */
    private val defaultLatitude: Double = UserPrefs.latitude.toSafeDouble()
    private val defaultLongitude: Double = UserPrefs.longitude.toSafeDouble()
    private val defaultName: String = UserPrefs.city
    private val defaultAddress: String = UserPrefs.address
    private lateinit var aMap: AMap
    private val adapter: MapChooseAdapter by lazy { MapChooseAdapter() }
    /**
     * A list tap only recentres the camera; because mapTouched is cleared, the resulting
     * onCameraChangeFinish does not replace the list with new search results.
     */
    private val onItemClickListener = OnItemClickListener { baseQuickAdapter, _, i ->
        mapTouched = false
        val positionItem = baseQuickAdapter.data[i] as PositionItem
        aMap.animateCamera(
            CameraUpdateFactory.changeLatLng(
                LatLng(
                    positionItem.getLatitude().toSafeDouble(), positionItem.getLongitude().toSafeDouble()
                )
            )
        )
        // Every item is deselected before the tapped one is selected, so the done action finds
        // exactly one selected entry.
        for (any in baseQuickAdapter.data) {
            val item = any as PositionItem
            item.setSelected(false)
        }
        positionItem.setSelected(true)
        baseQuickAdapter.notifyDataSetChanged()
    }

    private val cameraChangeListener = object : AMap.OnCameraChangeListener {
        override fun onCameraChange(position: CameraPosition?) {
        }

        // Fires after every camera move, including the programmatic animations, which is why the
        // touch flag gates the search.
        override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
            if (mapTouched) {
                // The old list is emptied here because poiSearchListener only appends to it.
                adapter.data.clear()
                adapter.notifyDataSetChanged()
                searchPois(cameraPosition.target)
            }
        }

    }
    private val poiSearchListener = object : PoiSearch.OnPoiSearchListener {
        override fun onPoiSearched(result: PoiResult?, rCode: Int) {
            // Only a result code of 1000 adds items; any other code leaves the list as it is.
            if (rCode == 1000) {
                result?.pois?.forEach {
                    val address =
                        it.provinceName + it.cityName + it.snippet
                    val item = PositionItem(
                        it.poiId,
                        it.latLonPoint.latitude.toString(),
                        it.latLonPoint.longitude.toString(),
                        it.title,
                        address
                    )
                    adapter.addData(item)
                    AppLog.logDebug("onPoiSearchListener address:${address}")
                }
                // After showCurrentPosition, index 0 is the already selected current position
                // entry, so this changes nothing; after a map drag the list was cleared, so the
                // first POI becomes the selection.
                if (adapter.data.isNotEmpty()) {
                    val positionItem = adapter.data[0] as PositionItem
                    positionItem.setSelected(true)
                    adapter.notifyItemChanged(0)
                }
            }
        }

        override fun onPoiItemSearched(item: PoiItem?, rCode: Int) {
        }
    }

    private fun setupToolbar(toolbar: MaterialToolbar) {
        toolbar.inflateMenu(R.menu.menu_done)
        val menu = toolbar.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (item.icon != null) {
                item.icon?.setTint(ColorUtils.getColor(R.color.color_333333))
            }
        }
        toolbar.setOnMenuItemClickListener { item1 ->
            when (item1.itemId) {
                R.id.menu_item_done -> {
                    if (adapter.data.isNotEmpty()) {
                        // Takes the first item whose selected flag is set and passes it under the
                        // "position_item" extra, which is why PositionItem is Parcelable.
                        val item = adapter.data.filter { position ->
                            (position as PositionItem).isSelected()
                        }[0]
                        val intent = Intent()
                        intent.putExtra("position_item", item as PositionItem)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                    false
                }

                else -> false
            }
        }
    }

    private fun showCurrentPosition(
        latitude: Double, longitude: Double, name: String, address: String
    ) {
        val positionMarker = LatLng(latitude, longitude)

        // Posted so the map view has been laid out; before layout its width and height would be 0
        // and the centre marker would go to pixel 0,0.
        binding.mapView.post {
            val inflater = LayoutInflater.from(this@MapChooseActivity)
            val fakeMarkerView = inflater.inflate(
                R.layout.layout_map_fake_marker, binding.mapView, false
            )
            // Removes the markers from the previous call before two new ones are added at the same
            // point.
            aMap.clear()
            aMap.addMarker(
                MarkerOptions().position(positionMarker).title("").snippet("")
                    .icon(BitmapDescriptorFactory.fromView(fakeMarkerView))
            ).startAnimation()

            val markerView = inflater.inflate(
                R.layout.layout_map_marker, binding.mapView, false
            )
            // This marker is pinned to screen pixels rather than to a coordinate, so it stays at
            // the view centre while the map pans. For a 1080 by 600 view it sits at 540, 300.
            val marker = aMap.addMarker(
                MarkerOptions().position(positionMarker).title("").snippet("")
                    .icon(BitmapDescriptorFactory.fromView(markerView))
            )
            val centerX = binding.mapView.width / 2
            val centerY = binding.mapView.height / 2
            marker.setPositionByPixels(centerX, centerY)
            marker.startAnimation()

            aMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    positionMarker, 18F
                )
            )
        }

        // The list is reset to a fresh empty instance and then gets a single selected entry, so
        // later search results are appended after it.
        adapter.data.clear()
        adapter.setNewInstance(arrayListOf())
        val currentPosition = PositionItem(
            "当前位置",
            latitude.toString(),
            longitude.toString(),
            name,
            address,
            true
        )
        adapter.addData(currentPosition)
        searchPois(positionMarker)
    }

    /**
     * Runs an asynchronous search with an empty keyword, type and city, 15 results per page,
     * limited to a 10000-metre radius around the given point.
     */
    private fun searchPois(positionMarker: LatLng) {
        val query = PoiSearch.Query("", "", "")
        query.pageSize = 15
        val poiSearch = PoiSearch(this, query)
        poiSearch.bound = PoiSearch.SearchBound(
            LatLonPoint(positionMarker.latitude, positionMarker.longitude), 10000
        )
        // Each search captures its own number. If search 1's callback arrives after search 2 has
        // started, seq is 1 and searchSeq is 2, so the stale results are dropped and do not mix
        // into the list.
        val seq = ++searchSeq
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult?, rCode: Int) {
                if (seq == searchSeq) poiSearchListener.onPoiSearched(result, rCode)
            }

            override fun onPoiItemSearched(item: PoiItem?, rCode: Int) {
            }
        })
        poiSearch.searchPOIAsyn()
    }

    override fun getLayoutView(): View {
        // binding must be assigned here before onCreate touches binding.mapView, otherwise the
        // lateinit access throws.
        binding = MapListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        showCurrentPosition(defaultLatitude, defaultLongitude, defaultName, defaultAddress)
    }

    override fun initView() {
        initToolBar("位置")
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        adapter.setOnItemClickListener(onItemClickListener)

        binding.toolbarBinding.toolbar.also { setupToolbar(it) }

        binding.recyclerList.apply {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(this@MapChooseActivity)
            adapter = this@MapChooseActivity.adapter
        }

        binding.titleText.setOnClickListener {
            PaymentHelper.toMapSearch(this@MapChooseActivity)
        }

        // aMap is assigned only here, so the item click listener and showCurrentPosition must not
        // run before initView.
        aMap = binding.mapView.map
        aMap.uiSettings.apply {
            isZoomControlsEnabled = false
            isCompassEnabled = false
            isMyLocationButtonEnabled = false
            // A negative margin moves the map logo down by 80.
            setLogoBottomMargin(-80)
        }
        aMap.isMyLocationEnabled = false
        // Only a real touch sets the flag. It stays set until a list tap or a search event clears
        // it.
        aMap.setOnMapTouchListener {
            mapTouched = true
        }
        aMap.setOnCameraChangeListener(cameraChangeListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mapView.onCreate(savedInstanceState)
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: MessageEvent) {
        // Other event types are ignored. The payload is cast to Tip, and the district is used as
        // the address when the tip's address is empty.
        if (messageEvent.type == "EVENT_MAP_SEARCH") {
            val tip = messageEvent.data as Tip
            // Cleared so the camera animation in showCurrentPosition does not trigger a second
            // search on top of the one it starts.
            mapTouched = false
            val address = if (tip.address.isEmpty()) tip.district else tip.address
            showCurrentPosition(tip.point.latitude, tip.point.longitude, tip.name, address)
        }
    }

    /**
     * Each lifecycle callback is forwarded to the MapView, which needs them to manage its own
     * rendering resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }
}
