/*
 * Shows one page made of an image, a title and an info text, each identified by an int passed to
 * newInstance. onCreateView inflates the layout and copies the three ints from the arguments.
 * onViewCreated then binds the views, sets the image resource and looks up the title and info
 * through getCmsKey and contentManager.
 */
package uk.co.ee.myee.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import o.BindView;
import o.FragmentComponent;
import javax.inject.Inject;
import o.ViewBinder;

import uk.co.ee.myee.util.cms.CmsStrings;

public class UpdateJourneyItemFragment extends BaseFragment
{
    @BindView
    ImageView ivImage;
    @BindView
    TextView txtTitle;
    @BindView
    TextView txtInfo;

    @Inject
    CmsStrings contentManager;

    /**
     * Copied from the arguments in onCreateView, which the framework calls before onViewCreated
     * uses them; a missing argument reads as 0.
     */
    private int imageResId;

    private int titleResId;

    private int infoResId;

    public static UpdateJourneyItemFragment newInstance(int i, int j, int k)
    {
        UpdateJourneyItemFragment updatejourneyitemfragment = new UpdateJourneyItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("image", i);
        bundle.putInt("title", j);
        bundle.putInt("info", k);
        updatejourneyitemfragment.setArguments(bundle);
        return updatejourneyitemfragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance)
    {
        super.onCreateView(inflater, container, savedInstance);
        View view = inflater.inflate(2130968704, container, false);

        imageResId = getArguments().getInt("image");
        titleResId =  getArguments().getInt("title");
        infoResId = getArguments().getInt("info");

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance)
    {
        ViewBinder.bind(this, view);
        // The image int is used directly as a drawable resource, while the title and info ints are
        // first turned into content keys by getCmsKey.
        ivImage.setImageResource(imageResId);

        String title = contentManager.getString(getCmsKey(titleResId));
        txtTitle.setText(title);

        String info = contentManager.getString(getCmsKey(infoResId));
        txtInfo.setText(info);
    }

    @Override
    protected final void accept(FragmentComponent fragmentcomponent)
    {
        fragmentcomponent.inject(this);
    }
}
