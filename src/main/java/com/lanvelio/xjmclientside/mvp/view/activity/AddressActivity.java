/*
 * Lets the user choose or add a service address and returns it to the caller. It lists saved
 * addresses; tapping one copies its address and house number into the two inputs. The location row
 * opens PoiAroundSearchActivity for a picked location, which comes back through onActivityResult.
 * Submitting sends the address with the "tid" intent extra. On codes 0 or 1 it returns result 200
 * carrying the combined address and the server's coordinates. Deleting an item reloads the whole
 * list.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.xjmclientside.BaseDataCallback;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.SpUtils;
import com.lanvelio.xjmclientside.Utils.ToastUtils;
import com.lanvelio.xjmclientside.entity.AddNewAddress;
import com.lanvelio.xjmclientside.entity.AddressRes;
import com.lanvelio.xjmclientside.mvp.contract.RequestPresenter;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.mvp.view.adapter.AddressAdapter;
import com.lanvelio.xjmclientside.network.RequestParams;
import com.lanvelio.xjmclientside.view.DividerItemDecoration;
import com.lanvelio.xjmclientside.view.XRecyclerView;

import java.util.HashMap;
import java.util.List;

public class AddressActivity extends BaseActivity {
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.et_address_infor)
    EditText etAddressInfor;
    /**
     * Created in initView; every request builder call depends on it.
     */
    private RequestParams params;
    RequestPresenter presenter;
    AddressAdapter adapter;
    /**
     * Null until the first successful list load, and replaced wholesale on each load.
     */
    List<AddressRes.DataBean> addressList;

    private void deleteAddress(String id) {
        // The id comes from the adapter's delete listener.
        HashMap<String, Object> map = params.buildAddressIdParams(id);

        presenter.deleteAddress(map, new BaseDataCallback() {
            public void handleAddressRes(AddressRes res) {
                // The list is reloaded whatever code the response carries, so a refused delete
                // simply shows the unchanged list.
                loadAddressList();
            }

            @Override
            public void loadingDataSuccess(Object data) {
                handleAddressRes((AddressRes) data);
            }

            @Override
            public void loadingDataError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }

        });
    }

    public void initView() {
        title.setText("地址选择");
        params = new RequestParams(this);
        // A previously stored "address" preference pre-fills the location text; when it is empty
        // the layout text stays, which the submit check relies on.
        String addresss = SpUtils.getString("address");
        if (!TextUtils.isEmpty(addresss)) tv_address.setText(addresss);
        adapter = new AddressAdapter(this);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.addItemDecoration(new DividerItemDecoration
                (this, LinearLayoutManager.VERTICAL, false));
        // Refresh and load-more both reload the full list; there is no paging.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadAddressList();
            }

            @Override
            public void onLoadMore() {
                loadAddressList();

            }
        });
        xRecyclerView.setAdapter(adapter);
        // Load-more stays enabled while pull-to-refresh is disabled, so pulling up past the end is
        // how the list is reloaded.
        xRecyclerView.noMoreLoading(false);
        xRecyclerView.setPullRefreshEnabled(false);

        adapter.setItemClickListener(new AddressAdapter.AddressItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Position i indexes addressList, so it must be the same list last passed to
                // adapter.setAddresses.
                tv_address.setText(addressList.get(i).getAddress());
                etAddressInfor.setText(addressList.get(i).getHouse_number());
            }
        });
        // The adapter reports only the address id; the actual deletion and reload happen in
        // deleteAddress.
        adapter.setDeleteListener(new AddressAdapter.AddressDeleteListener() {
            @Override
            public void onDelete(String id) {
                deleteAddress(id);
            }
        });

    }

    /**
     * 加载地址列表
     */
    public void loadAddressList() {
        // Only the user token is sent; the server returns the whole address list.
        HashMap<String, Object> map = params.buildUserTokenParams();

        presenter.requestAddressList(map, new BaseDataCallback() {
            public void handleAddressList(AddressRes res) {
                // A response with null data keeps the current list and adapter contents.
                if (res.getData() != null) {
                    addressList = res.getData();
                    adapter.setAddresses(addressList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void loadingDataSuccess(Object data) {
                handleAddressList((AddressRes) data);
            }

            @Override
            public void finalCallBack() {
                // Whether this runs after success, error or both is decided by BaseDataCallback.
                // Here it makes the list visible and stops the refresh and load-more indicators.
                super.finalCallBack();
                xRecyclerView.setVisibility(View.VISIBLE);
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void loadingDataError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 100 matches the request code used when the location row starts
            // PoiAroundSearchActivity.
            case 100:
                // Only result 201 carries "current_location"; any other result leaves the location
                // text unchanged.
                if (resultCode == 201) {
                    String addresss = data.getStringExtra("current_location");
                    tv_address.setText(addresss);
                }
                break;

            default:
                break;
        }
    }

    @OnClick({R.id.back, R.id.bt_query_address, R.id.ll_address_item})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address_item:
                startActivityForResult(new Intent(AddressActivity.this, PoiAroundSearchActivity.class), 100);

                break;

            case R.id.bt_query_address:
                // The layout's placeholder text "请选择地址" means no location was picked, so nothing
                // is sent.
                if (tv_address.getText().toString().equals("请选择地址")) {
                    ToastUtils.showToast("请输入地址");
                    return;
                } else if (TextUtils.isEmpty(etAddressInfor.getText().toString())) {
                    ToastUtils.showToast("请输入详细地址");
                    return;
                } else {
                    // tid comes from the starting intent and is sent as-is, possibly null.
                    String tid = getIntent().getStringExtra("tid");
                    HashMap<String, Object> map = params.buildAddressParams(tid, tv_address.getText().toString(),
                            etAddressInfor.getText().toString());
                    presenter.submitNewAddress(map, new BaseDataCallback() {
                        public void handleAddNewAddress(AddNewAddress res) {
                            // Codes 0 and 1 are handled identically. E.g. location "A Road" and
                            // detail "3-201" return "A Road  3-201", joined by two spaces, with
                            // t_lat and t_lon. Other codes do nothing.
                            if (res.getCode() == 0) {
                                String address = tv_address.getText().toString() + "  " +
                                        etAddressInfor.getText().toString();
                                Intent intent = new Intent();
                                intent.putExtra("address", address);
                                intent.putExtra("t_lat", res.getData().getT_lat());
                                intent.putExtra("t_lon", res.getData().getT_lon());
                                // 200 tells the caller a new address was saved; it is read from
                                // the intent extras.
                                setResult(200, intent);
                                finish();
                            } else if (res.getCode() == 1) {
                                String address = tv_address.getText().toString() + "  " +
                                        etAddressInfor.getText().toString();
                                Intent intent = new Intent();
                                intent.putExtra("address", address);
                                intent.putExtra("t_lat", res.getData().getT_lat());
                                intent.putExtra("t_lon", res.getData().getT_lon());
                                setResult(200, intent);
                                finish();
                            }
                        }

                        @Override
                        public void loadingDataSuccess(Object data) {
                            handleAddNewAddress((AddNewAddress) data);
                        }

                        @Override
                        public void loadingDataError(Throwable e) {
                            ToastUtils.showToast(e.getMessage());
                        }

                    });
                }
                break;

            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_layout);
        // The presenter is created before binding and initView, so the listeners set there can use
        // it.
        presenter = new ApiPresenter(this);
        ButterKnife.bind(this);
        initView();
        // initView must run first, because it creates params and the adapter that this load fills.
        loadAddressList();
    }
}
