package com.quanemex.ui.preference;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.quanemex.databinding.FragmentWebviewBinding;
import com.quanemex.ui.FragmentHolderActivity;

/**
 * Shows one web page (terms, privacy, certificates) in a WebView inside the holder activity, with
 * the progress bar up while the page loads. Links open in the same view.
 */
public class WebViewFragment extends Fragment {

    public static final String ARG_URL = "ARG_URL";

    private WebView webView;
    private ProgressBar progress;

    /**
     * The title resource becomes the holder's action bar title.
     */
    public static void start(Context context, @StringRes int titleId, String url) {
        new FragmentHolderActivity.Builder(context, WebViewFragment.class)
                .navigationDrawerAvailable(false)
                .bundleString(ARG_URL, url)
                .title(titleId)
                .buildAndStart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentWebviewBinding binding = FragmentWebviewBinding.inflate(inflater, container, false);
        webView = binding.detailWebview;
        progress = binding.progress;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progress.setVisibility(View.GONE);
            }
        });
        // A restored view keeps the page it had, including pages reached through links.
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            webView.loadUrl(getArguments().getString(ARG_URL));
        }
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            webView.saveState(outState);
        }
    }
}
