/*
 * Inflates the help screen, fills its seven text views with strings read from AppPreferences, and
 * runs AdManager's font pass over the main layout. onCreateView inflates the layout, hands the
 * root to bindViews, then calls AdManager.showInterstitial() each time the view is created.
 */
package com.telvavo.vidoed.earnmonyeny.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavo.vidoed.earnmonyeny.R;
import com.telvavo.vidoed.earnmonyeny.helper.AdManager;
import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;

public class HelpFragment extends Fragment {

    View rootView;

    TextView helpText1, helpText2,helpText3,helpText4,helpText5,helpText6,helpText7;
    LinearLayout mainLayout;

    public HelpFragment(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_help, container, false);
        // The lookups inside bindViews search rootView, so this must run after inflation.
        bindViews(rootView);
        // Runs on every onCreateView, so each time the view is recreated (for example after
        // navigating back to this fragment) the call happens again.
        AdManager.showInterstitial();

        return rootView;
    }

    private void bindViews(View view)
    {
        helpText1 = (TextView) view.findViewById(R.id.tv_help1);
        helpText2 = (TextView) view.findViewById(R.id.tv_help2);
        helpText3 = (TextView) view.findViewById(R.id.tv_help3);
        helpText4 = (TextView) view.findViewById(R.id.tv_help4);
        helpText5 = (TextView) view.findViewById(R.id.tv_help5);
        helpText6 = (TextView) view.findViewById(R.id.tv_help6);
        helpText7 = (TextView) view.findViewById(R.id.tv_help7);
        mainLayout = (LinearLayout) view.findViewById(R.id.llytMain);

        // The help texts come from AppPreferences at view creation, so values stored later appear
        // only when the view is rebuilt.
        helpText1.setText(AppPreferences.getHelp1());
        helpText2.setText(AppPreferences.getHelp2());
        helpText3.setText(AppPreferences.getHelp3());
        helpText4.setText(AppPreferences.getHelp4());
        helpText5.setText(AppPreferences.getHelp5());
        helpText6.setText(AppPreferences.getHelp6());
        helpText7.setText(AppPreferences.getHelp7());
        // Runs after the texts are set and walks everything under mainLayout, so all seven text
        // views get the same treatment.
        AdManager.applyFontRecursively(mainLayout);
    }
}
