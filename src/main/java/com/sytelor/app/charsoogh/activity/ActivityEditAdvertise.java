/*
 * Edits an existing ad by reusing the new-ad form with a different load and submit path. Form
 * loading first requests the category fields. fillForm then clears the image gallery and requests
 * the stored post. On submit, the form JSON loses its city and category keys and is sent as an
 * edit of postId, together with the attached image ids.
 */
package com.sytelor.app.charsoogh.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.Request;
import com.sytelor.app.charsoogh.utils.General;

import ir.vitline.app.android.R;

import java.util.List;

import org.json.JSONObject;

import common.app.ui.list.adapter.GalleryImageAdapter;

public class ActivityEditAdvertise extends ActivityNewAdvertise {
    String postId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so postId is already set while the base setup runs.
        postId = getIntent().getStringExtra("postId");
        super.onCreate(savedInstanceState);
        // Replaces the base form's toolbar title after the base has set it.
        setupToolbar(this, getString(R.string.post_edit_ad), "");
        // The category is fixed when editing, so its change button is hidden.
        findViewById(R.id.change_category_btn).setVisibility(View.GONE);
    }

    @Override
    void loadFormData() {
        reloadFields();
    }

    void reloadFields() {
        showLoading();
        General.send(this, new CategoryFieldsRequest(this, Request.Method.POST, session.getServerUrl(), new EditAdvertiseDataListener(this), new EditAdvertiseErrorListener(this)));
    }

    void fillForm() {
        showLoading();
        // Starts from an empty gallery whose remove action asks for confirmation, before the
        // stored post's images load.
        imagesRecycler.setAdapter(new GalleryImageAdapter(this::confirmRemove));
        General.send(this, new EditPostRequest(this, Request.Method.POST, session.getServerUrl(), new AdvertiseLoadListener(this), new EditAdvertiseErrorListener(this)));
    }

    @Override
    void submit() {
        JSONObject json = formJson();
        // City and category can't change in an edit, so they are left out of the sent JSON.
        json.remove("city");
        json.remove("catId");
        submit(json.toString());
    }

    void submit(String text) {
        showLoading();
        EditErrorListener errorListener = new EditErrorListener(this);
        // The error listener keeps the submitted text alongside the request.
        errorListener.text = text;
        List<String> ids = attachIds();
        // Images are sent comma-joined, with the first as main image. For example, ids ["12","15"]
        // send "12,15" and main_image "12". With no images, both are empty.
        General.send(this, new PostFormRequest(session.getServerUrl(), new SubmitAdResponseListener(this), errorListener, "action", "editPost",
                "postId", postId, "json", text, "images", TextUtils.join(",", ids), "main_image", ids.isEmpty() ? "" : ids.get(0)));
    }
}
