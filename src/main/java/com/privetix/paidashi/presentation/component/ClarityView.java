/*
 * Shows four selectable clarity rows, with codes 1 ld, 2 hd, 3 sd and 4 ud, each with a check
 * mark, a text colour and an optional suggestion label. selectClarity consults the settings store.
 * An unavailable clarity brings up a confirm dialog naming it, while an available one is
 * highlighted and then reported to the registered listener. highlightClarity also greys out every
 * clarity that the settings report as unavailable.
 */
package com.privetix.paidashi.presentation.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.R;
import com.privetix.paidashi.common.stats.AppContextHolder;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.domain.SettingsStore;

import dagger.Module;

public class ClarityView extends LinearLayout {
    private ImageView udCheck;
    private TextView udSugText;
    private View udItem;
    private TextView ldText;
    private ImageView ldCheck;
    private View ldItem;
    private TextView udText;
    private TextView hdSugText;
    private TextView ldSugText;
    /**
     * Handed to the confirm dialog that is shown when an unavailable clarity is chosen.
     */
    public DialogBuilder dialog;
    /**
     * Optional; applyClarity skips the notification while it is null.
     */
    private OnClarityChangeListener listener;
    private TextView hdText;
    private View hdItem;
    private ImageView hdCheck;
    private TextView sdText;
    private TextView sdSugText;
    private ImageView sdCheck;
    private View sdItem;
    
    @Module
    static class ClarityModule {
        ClarityModule() {
        }
    }

    /**
     * Receives the code that was passed to selectClarity, after the rows have already been
     * highlighted for it.
     */
    public interface OnClarityChangeListener {
        void onClarityChanged(int i);
    }

    public ClarityView(Context context) {
        // Delegates with null attributes, so both constructors share the same injection and view
        // setup.
        this(context, null);
    }

    public ClarityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectDependencies();
        initViews();
    }

    private void injectDependencies() {
        PaidashiApp.getInstance().getSdk().inject(this);
    }

    private void initViews() {
        // Inflating with this view as the root attaches the layout to it, so the lookups below
        // search this view's own children.
        View view = inflate(getContext(), R.layout.component_clarity, this);
        this.sdItem = view.findViewById(R.id.item_sd);
        this.hdItem = view.findViewById(R.id.item_hd);
        this.ldItem = view.findViewById(R.id.item_ld);
        this.udItem = view.findViewById(R.id.item_ud);
        this.sdCheck = (ImageView) view.findViewById(R.id.check_sd);
        this.hdCheck = (ImageView) view.findViewById(R.id.check_hd);
        this.ldCheck = (ImageView) view.findViewById(R.id.check_ld);
        this.udCheck = (ImageView) view.findViewById(R.id.check_ud);
        this.sdSugText = (TextView) view.findViewById(R.id.txt_sd_sug);
        this.hdSugText = (TextView) view.findViewById(R.id.txt_hd_sug);
        this.ldSugText = (TextView) view.findViewById(R.id.txt_ld_sug);
        this.udSugText = (TextView) view.findViewById(R.id.txt_ud_sug);
        this.sdText = (TextView) view.findViewById(R.id.txt_sd);
        this.hdText = (TextView) view.findViewById(R.id.txt_hd);
        this.ldText = (TextView) view.findViewById(R.id.txt_ld);
        this.udText = (TextView) view.findViewById(R.id.txt_ud);
        // Each row gets its own click listener object, which holds a reference to this view.
        this.sdItem.setOnClickListener(new ClarityThreeClickListener(this));
        this.hdItem.setOnClickListener(new ClarityTwoClickListener(this));
        this.ldItem.setOnClickListener(new ClarityOneClickListener(this));
        this.udItem.setOnClickListener(new ClarityFourClickListener(this));
    }

    /**
     * All four labels are reset first, so at most the suggested row shows one. A code outside 1 to
     * 4 leaves every label hidden.
     */
    public void showSuggestion(int suggestClarity) {
        // The label is hidden but keeps its space, so the rows do not shift.
        this.sdSugText.setVisibility(INVISIBLE);
        this.hdSugText.setVisibility(INVISIBLE);
        this.ldSugText.setVisibility(INVISIBLE);
        this.udSugText.setVisibility(INVISIBLE);
        // The codes are 3 for sd, 2 for hd, 1 for ld and 4 for ud, the same mapping
        // highlightClarity uses.
        if (suggestClarity == 3) {
            this.sdSugText.setVisibility(VISIBLE);
        }
        if (suggestClarity == 2) {
            this.hdSugText.setVisibility(VISIBLE);
        }
        if (suggestClarity == 1) {
            this.ldSugText.setVisibility(VISIBLE);
        }
        if (suggestClarity == 4) {
            this.udSugText.setVisibility(VISIBLE);
        }
    }

    /**
     * Resets all rows, marks the chosen row with its check and #ffc413 text, then greys out
     * unavailable rows. Because greying runs last, an unavailable chosen clarity keeps its check
     * but its text ends up #6e6e6e. For example, if clarity 2 is unavailable, hdCheck is visible
     * and hdText is grey.
     */
    public void highlightClarity(int clarity) {
        // GONE removes the check from the layout.
        this.sdCheck.setVisibility(GONE);
        this.hdCheck.setVisibility(GONE);
        this.ldCheck.setVisibility(GONE);
        this.udCheck.setVisibility(GONE);
        // Every row starts from the theme text colour, so an earlier highlight does not linger.
        int color = getResources().getColor(R.color.text_color);
        this.sdText.setTextColor(color);
        this.hdText.setTextColor(color);
        this.ldText.setTextColor(color);
        this.udText.setTextColor(color);
        if (clarity == 3) {
            this.sdCheck.setVisibility(VISIBLE);
            this.sdText.setTextColor(Color.parseColor("#ffc413"));
        }
        if (clarity == 2) {
            this.hdCheck.setVisibility(VISIBLE);
            this.hdText.setTextColor(Color.parseColor("#ffc413"));
        }
        if (clarity == 1) {
            this.ldCheck.setVisibility(VISIBLE);
            this.ldText.setTextColor(Color.parseColor("#ffc413"));
        }
        if (clarity == 4) {
            this.udCheck.setVisibility(VISIBLE);
            this.udText.setTextColor(Color.parseColor("#ffc413"));
        }
        // Grey out clarities the device does not support
        SettingsStore settingsStore = SettingsStore.getInstance();
        // Each row is checked independently of which clarity is chosen.
        if (!AppContextHolder.isQualityAvailable(settingsStore, 3)) {
            this.sdText.setTextColor(Color.parseColor("#6e6e6e"));
        }
        if (!AppContextHolder.isQualityAvailable(settingsStore, 2)) {
            this.hdText.setTextColor(Color.parseColor("#6e6e6e"));
        }
        if (!AppContextHolder.isQualityAvailable(settingsStore, 1)) {
            this.ldText.setTextColor(Color.parseColor("#6e6e6e"));
        }
        if (!AppContextHolder.isQualityAvailable(settingsStore, 4)) {
            this.udText.setTextColor(Color.parseColor("#6e6e6e"));
        }
    }

    /**
     * Settings are read again on each call, so availability changes take effect at the next
     * selection.
     */
    final void selectClarity(int clarity) {
        postInvalidate();
        SettingsStore settings = SettingsStore.getInstance();
        AppContextHolder.getDefaultQuality(settings);
        String label = AppContextHolder.getQualityLabel(clarity);
        boolean allowed = AppContextHolder.isQualityAvailable(settings, clarity);
        // An unavailable clarity is not applied; the current highlight stays as it was and the
        // listener is not called.
        if (!allowed) {
            // The clarity label is wrapped in a red font tag and substituted into the rateErrorTip
            // format string, then shown through the confirm helper together with the yes string.
            DialogUtils.showConfirm(this.dialog, "", String.format(getContext().getString(R.string.rateErrorTip), "<font color=\"#ff0000\">" + label + "</font>"), getContext().getString(R.string.yes), null);
        } else if (clarity < settings.getRecorderLevel()) {
            applyClarity(clarity);
        } else {
            applyClarity(clarity);
        }
    }

    /**
     * Highlights before notifying, so the listener sees the rows already updated.
     */
    private void applyClarity(int clarity) {
        highlightClarity(clarity);
        if (this.listener != null) {
            this.listener.onClarityChanged(clarity);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnClarityChangeListener(OnClarityChangeListener listener) {
        this.listener = listener;
    }
}
