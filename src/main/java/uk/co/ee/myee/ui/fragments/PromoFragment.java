/*
 * Displays a swipeable carousel of three promo pages, chosen by whether the subscription is prepay
 * or not. newInstance stores the subscription in the arguments, and onCreate reads it back.
 * onCreateView binds the views, fills the inner adapter with items from getCarouselItems and
 * attaches the indicator to the pager. The adapter builds each page on demand, fills its text
 * through contentManager and loads the image asynchronously into that page's ImageView.
 */
package uk.co.ee.myee.ui.fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.common.collect.Lists;

import java.util.ArrayList;

import o.AccountType;
import o.BindView;
import o.CarouselIndicator;
import o.CarouselItem;
import o.FragmentComponent;
import o.ImageLoader;
import o.PagerAdapter;
import o.Subscription;
import o.TabPager;
import o.ViewBinder;

import uk.co.ee.myee.R;

/**
 * Shows a swipeable carousel of promo items for the subscription's account type.
 */
public class PromoFragment extends BaseFragment
{
    /*
     * Users swipeable carousel through the subscription promo items
     */
    @BindView
    TabPager viewPager;

    /**
     * User swipeable carousel item indicator
     */
    @BindView
    CarouselIndicator carouselIndicator;

    /**
     * Created with the fragment and attached to the pager in onCreateView; it stays empty until
     * setItems is called.
     */
    private CarouselAdapter carouselAdapter = new CarouselAdapter();

    /**
     * Read from the arguments in onCreate; onCreateView calls isPrepay on it, so the fragment
     * needs to be created through newInstance.
     */
    private Subscription subscription;

    /**
     * A pager adapter whose page keys are the page views themselves: instantiateItem returns the
     * inflated view, and isViewFromObject matches it by identity.
     */
    final class CarouselAdapter extends PagerAdapter
    {
        private ArrayList items;

        private CarouselAdapter()
        {
            items = new ArrayList();
        }

        @Override
        public final int getCount()
        {
            return items.size();
        }

        @Override
        public final boolean isViewFromObject(View view, Object obj)
        {
            return view == obj;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position)
        {
            CarouselItem data = (CarouselItem)items.get(position);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflated with attachToRoot false, so the view is added to the container explicitly
            // below, after it has been filled.
            View view = inflater.inflate(2130968715, container, false);

            final ImageView image = (ImageView) view.findViewById(R.id.subscription_carouse_item_image);
            TextView title = (TextView) view.findViewById(R.id.subscription_carouse_item_title);
            TextView info = (TextView) view.findViewById(R.id.subscription_carouse_item_info);

            // Set the strings from cms content
            title.setText(contentManager.getString(data.getTitle()));
            // The item's title and text strings are passed to contentManager as lookup keys, and
            // its results are what the page shows.
            info.setText(contentManager.getString(data.getText()));

            // Fetch the url image
            ImageLoader.with(getContext()).load(data.getImage()).fit().centerCrop().into(new o.Target()
            {
                // The failure and pre-load callbacks do nothing, so the ImageView stays empty
                // until a bitmap arrives and remains empty if loading fails.
                public final void onBitmapFailed(Drawable errorDrawable)
                {

                }

                public final void onPrepareLoad(Drawable placeHolderDrawable)
                {

                }

                public final void onBitmapLoaded(Bitmap bitmap, o.ImageLoader.LoadedFrom form)
                {
                    // Runs after instantiateItem has returned; the final local image lets the
                    // callback reach this page's ImageView.
                    image.setImageBitmap(bitmap);
                }

            });
            // The view is added to the container here and removed in destroyItem, which keeps the
            // pager's children in step with the live pages.
            container.addView(view);
            return view;
        }

        @Override
        public final void destroyItem(TabPager pager, int position, Object object)
        {
            // The cast assumes the page layout's root is a RelativeLayout; the object is the view
            // that instantiateItem returned.
            pager.removeView((RelativeLayout)object);
        }

        /**
         * Replaces the list reference without notifying the pager, so callers must follow it with
         * notifyDataSetChanged, as onCreateView does.
         */
        public final void setItems(ArrayList arraylist)
        {
            items = arraylist;
        }
    }

    /**
     * The subscription is stored as a Serializable in the arguments Bundle, so it survives the
     * framework recreating the fragment.
     */
    public static PromoFragment newInstance(Subscription subscription)
    {
        PromoFragment fragment = new PromoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("subscription", subscription);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        subscription = (Subscription) getArguments().getSerializable("subscription");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstance) {
        super.onCreateView(inflater, parent, savedInstance);

        View view = inflater.inflate(2130968694, parent, false);
        // Populates the @BindView fields; viewPager and carouselIndicator are null until this
        // runs.
        ViewBinder.bind(this, view);

        viewPager.setAdapter(carouselAdapter);


        // Any subscription that is not prepay gets the postpay items. Both branches then set the
        // items, notify the pager and attach the indicator once the pager has its adapter and
        // data.
        if (subscription.isPrepay())
        {
            ArrayList creatives = getCarouselItems(AccountType.PREPAY);
            carouselAdapter.setItems(creatives);
            carouselAdapter.notifyDataSetChanged();
            carouselIndicator.setViewPager(viewPager);
        }
        else
        {
            ArrayList creatives = getCarouselItems(AccountType.POSTPAY);
            carouselAdapter.setItems(creatives);
            carouselAdapter.notifyDataSetChanged();
            carouselIndicator.setViewPager(viewPager);
        }

        return view;
    }

    @Override
    protected final void accept(FragmentComponent fragmentcomponent)
    {
        fragmentcomponent.inject(this);
    }

    /**
     * Builds three items per account type from string resources, each as image, title and text.
     * Only PREPAY selects the prepay set; any other value gets the postpay set.
     */
    private ArrayList getCarouselItems(AccountType accountType)
    {
        ArrayList items;
        if (accountType == AccountType.PREPAY)
        {
            items = Lists.newArrayList(new CarouselItem[] {
                    new CarouselItem(getResources().getString(R.string.springboard_paygL1_carousel_image1), getResources().getString(R.string.springboard_paygL1_carousel_title1), getResources().getString(R.string.springboard_paygL1_carousel_text1)),
                    new CarouselItem(getResources().getString(R.string.springboard_paygL1_carousel_image2), getResources().getString(R.string.springboard_paygL1_carousel_title2), getResources().getString(R.string.springboard_paygL1_carousel_text2)),
                    new CarouselItem(getResources().getString(R.string.springboard_paygL1_carousel_image3), getResources().getString(R.string.springboard_paygL1_carousel_title3), getResources().getString(R.string.springboard_paygL1_carousel_text3))
            });
        }
        else
        {
            items = Lists.newArrayList(new CarouselItem[] {
                    new CarouselItem(getResources().getString(R.string.springboard_paymL1_carousel_image1), getResources().getString(R.string.springboard_paymL1_carousel_title1), getResources().getString(R.string.springboard_paymL1_carousel_text1)),
                    new CarouselItem(getResources().getString(R.string.springboard_paymL1_carousel_image2), getResources().getString(R.string.springboard_paymL1_carousel_title2), getResources().getString(R.string.springboard_paymL1_carousel_text2)),
                    new CarouselItem(getResources().getString(R.string.springboard_paymL1_carousel_image3), getResources().getString(R.string.springboard_paymL1_carousel_title3), getResources().getString(R.string.springboard_paymL1_carousel_text3))
            });
        }

        return items;
    }
}
