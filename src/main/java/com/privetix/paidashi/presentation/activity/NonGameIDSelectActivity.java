/*
 * Lists the games of one group as tappable rows. afterInjectView reads the group key, the group
 * label and the currently selected game name from the intent, then buildGameList finds that group
 * in the provider's navigation map and adds one row per entry, highlighting the row whose text
 * matches the selection. Each row's click goes to NonGameIdSelectClick along with the row and its
 * entry.
 */
package com.privetix.paidashi.presentation.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.framework.utils.DensityUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashi.download.GameListFetcher;
import com.privetix.paidashi.domain.StatusResult;
import com.privetix.paidashi.presentation.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class NonGameIDSelectActivity extends InjectingActivity {
    @Inject GameListFetcher idGroupProvider;

    LinearLayout listContainer;
    TextView selectedView;
    TitleBar titleBar;

    /**
     * Compared against each group key's code to pick which group to list.
     */
    int firstGroupKey;
    private String firstLabel;
    private String selectedGame;

    private float textSize;
    private int itemHeight;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_non_game_id_select);
    }

    @Override public void onInjectView(final View v) {
        listContainer = (LinearLayout) v.findViewById(R.id.linear);
        titleBar = (TitleBar) v.findViewById(R.id.titleBar);
    }

    @Override public void afterInjectView(final View v) {
        super.afterInjectView(v);

        Bundle extras = getIntent().getExtras();
        firstGroupKey = extras.getInt("first");
        // The extra key is spelled firstLable.
        firstLabel = extras.getString("firstLable");
        selectedGame = extras.getString("game_mask");

        buildGameList();
    }

    private void buildGameList() {
        // Set layout properties

        textSize = 16f;
        // Rows are 40 dp tall with 15 dp side padding; setTextSize with a bare float uses sp, so
        // the text is 16 sp.
        itemHeight = DensityUtils.dipToPx(40, this);

        int hPadding = DensityUtils.dipToPx(15, getApplicationContext());

        // Set group title
        titleBar.setTitle(firstLabel);

        Set<Map.Entry<StatusResult, ArrayList<StatusResult>>> gameList = idGroupProvider.getNavMap()
                .entrySet();

        for (Map.Entry<StatusResult, ArrayList<StatusResult>> e : gameList) {
            // Only the first group whose code matches is listed, after which the loop stops; with
            // no match the list stays empty.
            if (e.getKey().code != firstGroupKey) continue;

            ArrayList<StatusResult> games = e.getValue();

            // Create text color

            int itemColor = getResources().getColor(R.color.white);

            // Create game list items

            for (StatusResult game : games) {
                TextView label = new TextView(this);
                label.setText(game.message);

                // The selection is matched by exact name; if several rows share that name,
                // selectedView ends on the last of them.
                if (selectedGame != null && selectedGame.equals(game.message)) {
                    label.setTextColor(Color.parseColor("#ffc413"));
                    selectedView = label;
                } else {
                    label.setTextColor(itemColor);
                }

                label.setTextSize(textSize);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        itemHeight);

                label.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

                label.setBackgroundResource(R.drawable.aipaipublisher_item_game);
                listContainer.addView(label, params);
                label.setPadding(hPadding, 0, hPadding, 0);
                label.setOnClickListener(new NonGameIdSelectClick(this, label, game));
            }
            break;
        }
    }

    @Override public void inject(Object object) {
        component.inject(this);

        super.inject(object);
    }
}
