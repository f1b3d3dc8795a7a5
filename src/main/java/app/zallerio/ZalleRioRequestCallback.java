/*
 * Turns the cool-font request result into a list and passes it to ZalleRioModule.loadFonts, so the
 * module receives a list on both success and failure.
 */
package app.zallerio;

import com.bralerix.zallerio.model.ZalleRioEntity;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import emptylist.EmptyListHolder;

import java.util.ArrayList;
import java.util.List;

import network.ApiResponse;

public final class ZalleRioRequestCallback extends RequestManager.Callback {

    public final ZalleRioModule module;

    public ZalleRioRequestCallback(ZalleRioModule module) {
        this.module = module;
    }

    @Override
    public final void onFailure() {
        // A failure passes EmptyListHolder.INSTANCE rather than a new list.
        ZalleRioModule.loadFonts(this.module, EmptyListHolder.INSTANCE);
    }

    @Override
    public final void onSuccess(ApiResponse request, Object response) {
        ResultData data = (ResultData) response;
        ArrayList fonts = new ArrayList<>();
        // A null response, null data or null list each leave the list empty; otherwise all
        // received fonts are copied in order.
        if (data != null) {
            ZalleRioEntity entity = (ZalleRioEntity) data.data;
            if (entity != null) {
                List<ZalleRioResouce> list = entity.list;
                if (list != null) {
                    fonts.addAll(list);
                }

            }

        }

        ZalleRioModule.loadFonts(this.module, fonts);
    }
}
