/*
 * Lets the user search for places within 5000 metres of a stored location, pick one on the map,
 * and send its description back to the calling screen. initMap reads the centre from the SpUtils
 * keys LON and LAT, draws a centre marker and wires the map listeners. The search button calls
 * searchPoi, whose asynchronous reply arrives in onPoiSearched, which rebuilds every overlay
 * through the inner PoiMarkerOverlay. Clicking a result marker highlights it and fills the detail
 * panel and locationInfo, and the confirm button returns locationInfo with result code 201. The
 * handlers share selectedMarker, markerOverlay and locationInfo, and the activity forwards its
 * lifecycle calls to the MapView.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.SpUtils;
import com.lanvelio.xjmclientside.Utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PoiAroundSearchActivity extends BaseActivity implements
		AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener,
		AMap.InfoWindowAdapter, PoiSearch.OnPoiSearchListener, View.OnClickListener,
		AMap.OnMapClickListener {

	/**
	 * Created once in initMap, but aMap.clear in onPoiSearched removes it from the map, and a new
	 * marker that this field does not hold is drawn in its place.
	 */
	private Marker centerMarker;

	private AMap aMap;
	private MapView mapView;
	/**
	 * Holds only a reply whose query equals the current query.
	 */
	private PoiResult poiResult; // poi返回的结果
	/**
	 * searchPoi resets it to 0 for each new search, and nothing in this class increments it.
	 */
	private int pageNum = 0;
	/**
	 * Numbered icons for the first ten results. getIconAt and clearSelectedMarker index into it
	 * only for positions below 10 and use marker_other_highlight otherwise, so the array must keep
	 * at least ten entries.
	 */
	private int[] markerIcons = {R.drawable.poi_marker_1,
			R.drawable.poi_marker_2, R.drawable.poi_marker_3,
			R.drawable.poi_marker_4, R.drawable.poi_marker_5,
			R.drawable.poi_marker_6, R.drawable.poi_marker_7,
			R.drawable.poi_marker_8, R.drawable.poi_marker_9,
			R.drawable.poi_marker_10};
	private String keyword = ""; // 要输入的poi搜索关键字
	/**
	 * Kept so that onPoiSearched can compare it with the reply's query and ignore replies to
	 * earlier searches.
	 */
	private PoiSearch.Query query;// Poi查询条件类
	private PoiSearch poiSearch;// POI搜索
	/**
	 * Null until the first non-empty result arrives, then replaced on each later non-empty result.
	 */
	private PoiMarkerOverlay markerOverlay;// poi点
	private List<PoiItem> poiItems;// poi数据
	private Marker pressedMarker;
	private Marker selectedMarker;
	/**
	 * Serves as both the search centre and the initial camera target.
	 */
	private LatLonPoint centerPoint;

	private RelativeLayout detailLayout;
	private TextView nameText;
	private TextView addressText;

	private EditText inputEditText;// 要输入的poi搜索关键字
	private Button confirmButton;
	/**
	 * Stays null until a result marker is clicked, so confirming before that sends a null extra.
	 */
	private String locationInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.poiaroundsearch_activity);
		mapView = (MapView) findViewById(R.id.mapView);
		findViewById(R.id.ll_back).setOnClickListener(this);
		// The MapView has to receive onCreate with the saved state before initMap calls getMap.
		mapView.onCreate(savedInstanceState);
		initMap();

	}

	/**
	 * 显示poi节点详情
	 * 
	 * @param poiItem
	 */
	private void showPoiDetail(PoiItem poiItem) {
		nameText.setText(poiItem.getTitle());
		// The distance number is appended straight after the snippet, with no separator.
		addressText.setText(poiItem.getSnippet() + poiItem.getDistance());
		// Joins province, city, district, title, snippet and distance with no separators into the
		// text that the confirm button returns.
		locationInfo = poiItem.getProvinceName() + poiItem.getCityName()
				+ poiItem.getAdName() + poiItem.getTitle()
				+ poiItem.getSnippet() + poiItem.getDistance();
		Log.i("poiaround--->", locationInfo);

	}

	/**
	 * poi没有搜索到数据，返回一些推荐城市的信息
	 */
	private void showSuggestionCities(List<SuggestionCity> cities) {
		String infomation = "推荐城市\n";
		// Adds one line per suggested city with its name, city code and ad code, then shows them
		// all in a single toast.
		for (int i = 0; i < cities.size(); i++) {
			infomation += "城市名称:" + cities.get(i).getCityName() + "城市区号:"
					+ cities.get(i).getCityCode() + "城市编码:"
					+ cities.get(i).getAdCode() + "\n";
		}
		ToastUtils.showToast(infomation);
	}

	private void setDetailVisible(boolean visible) {
		if (visible) {
			detailLayout.setVisibility(View.VISIBLE);
		} else {
			// GONE also frees the panel's layout space, not just its pixels.
			detailLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * 初始化amap对象
	 */
	private void initMap() {
		// Double.valueOf throws if the stored text is null or not a number, so both keys must be
		// written before this screen opens.
		Double lon = Double.valueOf(SpUtils.getString("LON"));
		Double lat = Double.valueOf(SpUtils.getString("LAT"));
		// LatLonPoint takes latitude first, the reverse of the order the values are read in above.
		centerPoint = new LatLonPoint(lat, lon);

		// Listeners and the centre marker are set up only the first time aMap is obtained.
		if (aMap == null) {
			aMap = mapView.getMap();
			aMap.setOnMapClickListener(this);
			aMap.setOnMarkerClickListener(this);
			aMap.setOnInfoWindowClickListener(this);
			aMap.setInfoWindowAdapter(this);
			findViewById(R.id.btn_search).setOnClickListener(this);
			// 标注中心点
			centerMarker = aMap
					.addMarker(new MarkerOptions()
							.anchor(0.5f, 0.5f)
							.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
									.decodeResource(getResources(),
											R.drawable.point4)))
							.position(
									new LatLng(centerPoint.getLatitude(),
											centerPoint.getLongitude())));
			centerMarker.showInfoWindow();
		}
		// The views are bound here, inside onCreate, so they exist before onResume hides the
		// detail panel.
		initViews();
		// Zoom level 14 on the stored point, until a search result refits the camera.
		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
				centerPoint.getLatitude(), centerPoint.getLongitude()), 14));
	}

	/**
	 * 初始化views
	 */
	private void initViews() {
		confirmButton = (Button) findViewById(R.id.bt_que);
		confirmButton.setOnClickListener(this);
		detailLayout = (RelativeLayout) findViewById(R.id.poi_detail);
		// The empty handler makes the panel clickable, so taps on it are consumed instead of
		// reaching the map underneath.
		detailLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
					}
				});
		nameText = (TextView) findViewById(R.id.poi_name);
		addressText = (TextView) findViewById(R.id.poi_address);
		inputEditText = (EditText) findViewById(R.id.input_edittext);
	}

	@Override
	public View getInfoWindow(Marker marker) {
		// Returning null from this method and from getInfoContents leaves the map to draw its
		// default info window from the marker's title and snippet.
		return null;
	}

	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

	@Override
	public void onInfoWindowClick(Marker marker) {

	}

	/**
	 * 点击poi时高亮并显示详情
	 */
	@Override
	public boolean onMarkerClick(final Marker marker) {
		// Only result markers carry a PoiItem object. The centre marker has none, so clicking it
		// takes the else branch and hides the panel.
		if (marker.getObject() != null) {
			setDetailVisible(true);
			try {
				PoiItem mCurrentPoi = (PoiItem) marker.getObject();
				// Restores the previous selection's numbered icon before switching, so at most one
				// marker shows the pressed icon.
				if (selectedMarker == null) {
					selectedMarker = marker;
				} else {
					clearSelectedMarker();
					selectedMarker = marker;
				}

				pressedMarker = marker;

				// The pressed icon stays until clearSelectedMarker swaps it back.
				pressedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
						.decodeResource(getResources(),
								R.drawable.poi_marker_pressed)));
				showPoiDetail(mCurrentPoi);

			} catch (Exception e) {
			}

		} else {
			setDetailVisible(false);
			if (selectedMarker != null) {
				clearSelectedMarker();
			}

		}
		// Returning true consumes the click, so the map's default marker-click handling does not
		// run.
		return true;
	}

	/**
	 * 清除当前选中Marker
	 */
	private void clearSelectedMarker() {
		// Expects selectedMarker to belong to the current overlay. Its position picks the same
		// icon that getIconAt gave it; for example, the twelfth result has index 11 and gets
		// marker_other_highlight, while the third has index 2 and gets poi_marker_3.
		int index = markerOverlay.indexOf(selectedMarker);
		if (index < 10) {
			selectedMarker.setIcon(BitmapDescriptorFactory
					.fromBitmap(BitmapFactory.decodeResource(getResources(),
							markerIcons[index])));
		} else {
			selectedMarker.setIcon(BitmapDescriptorFactory
					.fromBitmap(BitmapFactory.decodeResource(getResources(),
							R.drawable.marker_other_highlight)));
		}

		// Clearing the field records that nothing is selected, which onMapClick and onMarkerClick
		// check.
		selectedMarker = null;
	}

	@Override
	public void onPoiItemSearched(PoiItem item, int rCode) {

	}

	/**
	 * POI信息查询回调方法
	 */
	@Override
	public void onPoiSearched(PoiResult result, int rcode) {
		// Any code other than success is passed as is to the error toast helper.
		if (rcode == AMapException.CODE_AMAP_SUCCESS) {
			if (result != null && result.getQuery() != null) {// 搜索poi的结果
				// A reply whose query differs from the latest one is dropped without any message,
				// so a slow reply to an earlier search cannot replace newer results.
				if (result.getQuery().equals(query)) {// 是否是同一条
					poiResult = result;
					poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
					List<SuggestionCity> suggestionCities = poiResult
							.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息

					// The selection is cleared before the old overlay is discarded, because
					// clearSelectedMarker looks up the marker's index in that overlay.
					if (poiItems != null && poiItems.size() > 0) {
						setDetailVisible(false);
						if (selectedMarker != null) {
							clearSelectedMarker();
						}
						if (markerOverlay != null) {
							markerOverlay.removeMarkers();
						}
						// Also removes the previous circle and centre marker, which are drawn
						// again below.
						aMap.clear();
						markerOverlay = new PoiMarkerOverlay(aMap, poiItems);
						markerOverlay.addMarkers(); // 添加事物 markers
						// Fits every result on screen with 100 pixels of padding, replacing the
						// zoom 14 view.
						markerOverlay.fitBounds();// 移动到覆盖物
						aMap.addMarker(new MarkerOptions()
								.anchor(0.5f, 0.5f)
								.icon(BitmapDescriptorFactory
										.fromBitmap(BitmapFactory
												.decodeResource(getResources(),
														R.drawable.point4)))
								.position(
										new LatLng(centerPoint.getLatitude(),
												centerPoint.getLongitude())));
						// The 5000-metre radius matches the search bound set in searchPoi.
						aMap.addCircle(new CircleOptions()
								.center(new LatLng(centerPoint.getLatitude(),
										centerPoint.getLongitude())).radius(5000)
								.strokeColor(Color.BLUE)
								.fillColor(Color.argb(50, 1, 1, 1))
								.strokeWidth(2));
					} else if (suggestionCities != null
							&& suggestionCities.size() > 0) {
						showSuggestionCities(suggestionCities);
					} else {
						ToastUtils.showToast(R.string.no_result);
					}
				}
			} else {
				// A null result or null query gets the same no-result toast as an empty list.
				ToastUtils.showToast(R.string.no_result);
			}
		} else {
			ToastUtils.showAMapError (getApplicationContext(),rcode);
		}
	}

	/**
	 * 搜索结果的poi标记集合
	 */
	private class PoiMarkerOverlay{
		private AMap aMap;
		/**
		 * Filled in the same order as items, so a marker's index in this list equals its item's
		 * index.
		 */
		private ArrayList<Marker> markers = new ArrayList<Marker>();
		private List<PoiItem> items;

		public PoiMarkerOverlay(AMap aMap, List<PoiItem> list) {
			this.aMap = aMap;
			this.items = list;
		}

		/**
		 * Builds the smallest box that contains every item's point. fitBounds calls it only when
		 * the list is non-empty.
		 */
		private LatLngBounds computeBounds() {
			LatLngBounds.Builder builder = LatLngBounds.builder();
			for (int i = 0; i < items.size(); i++) {
				builder.include(new LatLng(items.get(i).getLatLonPoint()
						.getLatitude(), items.get(i).getLatLonPoint()
						.getLongitude()));
			}
			return builder.build();
		}

		private MarkerOptions buildMarkerOptions(int index) {
			MarkerOptions options = new MarkerOptions();
			options.position(new LatLng(items.get(index).getLatLonPoint()
					.getLatitude(), items.get(index).getLatLonPoint()
					.getLongitude()));
			options.title(getTitleAt(index)).snippet(getSnippetAt(index));
			options.icon(getIconAt(index));
			return options;
		}

		public void addMarkers() {
			for (int i = 0; i < items.size(); i++) {
				Marker marker = aMap.addMarker(buildMarkerOptions(i));
				// The attached PoiItem is how onMarkerClick tells result markers from the centre
				// marker.
				marker.setObject(items.get(i));
				this.markers.add(marker);
			}
		}

		protected BitmapDescriptor getIconAt(int index) {
			if (index < 10) {
				return BitmapDescriptorFactory
						.fromBitmap(BitmapFactory.decodeResource(getResources(),
								markerIcons[index]));
			} else {
				return BitmapDescriptorFactory
						.fromBitmap(BitmapFactory.decodeResource(getResources(),
								R.drawable.marker_other_highlight));
			}

		}

		protected String getSnippetAt(int index) {
			return items.get(index).getSnippet();
		}

		protected String getTitleAt(int index) {
			return items.get(index).getTitle();
		}

		/**
		 * Compares with equals one element at a time and returns -1 for a marker this overlay did
		 * not create.
		 */
		public int indexOf(Marker marker) {
			for (int i = 0; i < markers.size(); i++) {
				if (markers.get(i).equals(marker)) {
					return i;
				}
			}
			return -1;
		}

		/**
		 * Takes the markers off the map but leaves the list unchanged; the caller then replaces
		 * the whole overlay.
		 */
		public void removeMarkers() {
			for (Marker marker : markers) {
				marker.remove();
			}
		}

		public void fitBounds() {
			if (items != null && items.size() > 0 && aMap != null) {
				LatLngBounds bounds = computeBounds();
				aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
			}
		}

	}

	/**
	 * 搜索poi的方法
	 */
	protected void searchPoi() {
		keyword = inputEditText.getText().toString().trim();
		pageNum = 0;
		// The query uses the keyword alone; the search area comes from the bound set below.
		query = new PoiSearch.Query(keyword, "", "");
		query.setPageSize(20);// 设置每页最多返回多少条poiitem
		query.setPageNum(pageNum);// 设置查第一页

		if (centerPoint != null) {
			poiSearch = new PoiSearch(this, query);
			poiSearch.setOnPoiSearchListener(this);
			// Limits the search to a 5000-metre circle around the centre, and the true flag asks
			// for results sorted by distance.
			poiSearch.setBound(new PoiSearch.SearchBound(centerPoint, 5000,
					true));
			// The result arrives later in onPoiSearched, which matches it against the query field
			// set above.
			poiSearch.searchPOIAsyn();// 异步搜索

		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.bt_que:
			
			// Returns locationInfo under current_location with result code 201, which the caller
			// has to check for.
			Intent intent = new Intent();
			intent.putExtra("current_location", locationInfo);
			setResult(201, intent);
			finish();
			break;
		case R.id.btn_search:
			searchPoi();
			break;
		default:
			break;
		}
	}

	@Override
	public void onMapClick(LatLng latLng) {
		// Tapping empty map hides the panel and restores the selected marker's icon.
		setDetailVisible(false);
		if (selectedMarker != null) {
			clearSelectedMarker();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
		// Hides the panel on every resume, including the first, because initViews has already
		// bound it in onCreate.
		setDetailVisible(false);
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}
}
