/*
 * Shows a submodel's reviews in a ViewPager and opens on either the editorial page or the consumer
 * page. Callers build the launch intent with getInstance, which stores the vehicle details as
 * extras. A VIEW link instead carries make, model, year, submodel and review owner as path
 * segments. onCreate reads one of these two sources into the fields, reports a page-enter event
 * from them, then hands them to SubmodelReviewsPagerAdapter and moves to the start page. The
 * tracking page name is kept in a static field that the review-type factory overwrites, so every
 * instance shares it.
 */
package com.quanemex.ui.submodel.review;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.quanemex.R;
import com.quanemex.tracking.Analytics;
import com.quanemex.tracking.v2.TrackingEvent;
import com.quanemex.tracking.v2.TrackingEventType;
import com.quanemex.tracking.v2.TrackingService;
import com.quanemex.ui.BaseNavigationActivity;
import com.quanemex.util.QuanemexUtils;
import com.quanemex.util.Utils;

import java.util.List;

public class SubmodelReviewsActivity extends BaseNavigationActivity {
    public static final String EXTRA_SUBMODEL_ID = "submodel_id";
    public static final String EXTRA_YEAR = "year";
    public static final String EXTRA_MODEL = "model";
    public static final String EXTRA_MODEL_NICEID = "modelNiceId";

    public static final String EXTRA_MAKE = "make";
    public static final String EXTRA_SUBMODEL = "submodel";
    public static final String EXTRA_IS_NEW = "is_new";
    public static final String EXTRA_REVIEW_TYPE = "review_type";

    public static final String QUANEMEX_REVIEWS = "review";
    public static final String CONSUMER_REVIEWS = "crr";

    /**
     * Indices into the link's path segments, which must come in the order
     * /make/model/year/submodel/owner.
     */
    public static final int URI_MAKE_POSITION = 0;
    public static final int URI_MODEL_PASITION = 1;
    public static final int URI_YEAR_POSITION = 2;
    public static final int URI_SUBMODEL_POSITION = 3;
    public static final int URI_REVIEW_OWNER_POSITION = 4;

    /**
     * The values double as pager positions, since parseIntent stores them in mStartPageIndex and
     * onCreate passes that straight to setCurrentItem.
     */
    public static final int REVIEW_TYPE_QUANEMEX = 0;
    public static final int REVIEW_TYPE_CONSUMERS = 1;

    /**
     * Static, so a value set by the review-type getInstance stays for later launches. That
     * includes deep links and launches through the shorter factory, which never assign it.
     */
    private static String pageName = "restored_mydp_review";

    private int mSubmodelId;
    private int mYear;
    private String mModel;
    private String mMake;
    private String mSubmodel;
    private boolean mIsNew;
    /**
     * Stays 0 unless the intent extra or the link's owner segment names a review type.
     */
    private int mStartPageIndex = 0;
    private int mCurrentPage;
    private String mModelNiceId;

    /**
     * Builds on the shorter factory and adds the review type. For example, REVIEW_TYPE_CONSUMERS
     * stores 1 in the extra, and parseIntent later opens page 1. Any other reviewType keeps
     * position 0 and leaves pageName as it was.
     */
    public static Intent getInstance(Context context, String make, String model, int year, int submodelId, String submodel,
                                     boolean isNew, int reviewType, String modelNiceId) {
        Intent intent = getInstance(context, make, model, year, submodelId, submodel, isNew, modelNiceId);

        int reviewPosition = 0;

        if(reviewType == REVIEW_TYPE_QUANEMEX) {
            pageName = Analytics.buildPageName(isNew, "mydp_review");
            reviewPosition = REVIEW_TYPE_QUANEMEX;
        } else if(reviewType == REVIEW_TYPE_CONSUMERS) {
            pageName = Analytics.buildPageName(isNew, "mydp_consumer_reviews");
            reviewPosition = REVIEW_TYPE_CONSUMERS;
        }

        intent.putExtra(EXTRA_REVIEW_TYPE, reviewPosition);
        return intent;
    }

    /**
     * Puts no EXTRA_REVIEW_TYPE, so parseIntent reads 0 and the activity opens on the first page.
     */
    public static Intent getInstance(Context context, String make, String model, int year, int submodelId, String submodel,
                                     boolean isNew, String modelNiceId) {
        Intent intent = new Intent(context, SubmodelReviewsActivity.class);
        intent.putExtra(EXTRA_MAKE, make);
        intent.putExtra(EXTRA_MODEL, model);
        intent.putExtra(EXTRA_YEAR, year);
        intent.putExtra(EXTRA_SUBMODEL_ID, submodelId);
        intent.putExtra(EXTRA_SUBMODEL, submodel);
        intent.putExtra(EXTRA_IS_NEW, isNew);
        intent.putExtra(EXTRA_MODEL_NICEID, modelNiceId);

        return intent;
    }

    private void trackPageEnter() {
        // Condition is sent as NEW or USED from mIsNew, and year and submodel id are sent as
        // strings. On the deep-link path this means USED and submodel id 0.
        TrackingEvent event = new TrackingEvent(pageName, TrackingEventType.PageEnter, null, null, mMake, mModel,
                String.valueOf(mYear), String.valueOf(mSubmodelId), mIsNew ? "NEW" : "USED", null, null, null, null,
                null, null, false, false);
        TrackingService.INSTANCE.trackEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_submodel_reviews);

        try {
            parseIntent();
        } catch (Exception e) {
            // A link without make, model, year, submodel and owner shows a general error and
            // closes the activity, as the pricing activity does.
            QuanemexUtils.showGeneralError(this);
            finish();
            return;
        }

        // Runs only after parseIntent has succeeded, because the event is built from the parsed
        // fields.
        trackPageEnter();

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPagerSubmodelReviews);
        viewPager.setAdapter(
                new SubmodelReviewsPagerAdapter(getSupportFragmentManager(), mSubmodelId, mYear, mModel, mMake, mSubmodel, mIsNew, mModelNiceId)
        );

        viewPager.setCurrentItem(mStartPageIndex);
    }

    /**
     * On the deep-link path only make, model (also the model nice id), year, submodel and start
     * page are set. mSubmodelId stays 0 and mIsNew false.
     */
    protected void parseIntent() {
        Intent intent = getIntent();

        if(Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri appLinkData = intent.getData();

            // The path needs at least five segments in make/model/year/submodel/owner order, or
            // get throws and onCreate closes the activity.
            List<String> segments = appLinkData.getPathSegments();

            mMake = segments.get(URI_MAKE_POSITION);
            mModel = segments.get(URI_MODEL_PASITION);
            mModelNiceId = mModel;
            mYear = Utils.parseIntDefaultZero(segments.get(URI_YEAR_POSITION));
            mSubmodel = segments.get(URI_SUBMODEL_POSITION);
            String type = segments.get(URI_REVIEW_OWNER_POSITION);

            // Any other owner segment leaves the start page at 0.
            if(QUANEMEX_REVIEWS.equals(type)) {
                mStartPageIndex = REVIEW_TYPE_QUANEMEX;
            } else if(CONSUMER_REVIEWS.equals(type)) {
                mStartPageIndex = REVIEW_TYPE_CONSUMERS;
            }

        } else {
            // getExtras returns null when no extras were set, and the exception that follows lands
            // in onCreate's catch. A missing year falls back to 2000, while a missing submodel id,
            // condition or review type reads as 0 or false.
            Bundle extras = getIntent().getExtras();
            mSubmodelId = extras.getInt(EXTRA_SUBMODEL_ID);
            mYear = extras.getInt(EXTRA_YEAR, 2000);
            mModel = extras.getString(EXTRA_MODEL);
            mMake = extras.getString(EXTRA_MAKE);
            mSubmodel = extras.getString(EXTRA_SUBMODEL);
            mIsNew = extras.getBoolean(EXTRA_IS_NEW);
            mStartPageIndex = extras.getInt(EXTRA_REVIEW_TYPE);
            mModelNiceId = extras.getString(EXTRA_MODEL_NICEID);
        }
    }
}
