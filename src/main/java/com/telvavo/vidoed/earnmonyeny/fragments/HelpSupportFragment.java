/*
 * Shows a support chat: it fetches the user's messages from the API service into a RecyclerView
 * and posts new questions typed into an EditText. onCreateView binds the views and, when the
 * network check passes, loads the list with a progress dialog. A send tap validates the text,
 * stores it in questionText and calls sendQuestion. On a "true" flag, sendQuestion clears the
 * input and reloads the list through loadHelpList("0"), which skips the progress dialog. Each
 * successful load builds a new list and adapter and scrolls to the newest message.
 */
package com.telvavo.vidoed.earnmonyeny.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import com.telvavo.vidoed.earnmonyeny.Appcontroller;
import com.telvavo.vidoed.earnmonyeny.R;
import com.telvavo.vidoed.earnmonyeny.adapter.HelpSupportAdapter;
import com.telvavo.vidoed.earnmonyeny.model.MessageItem;
import com.telvavo.vidoed.earnmonyeny.model.MessageListResponse;
import com.telvavo.vidoed.earnmonyeny.model.MessageResponse;
import com.telvavo.vidoed.earnmonyeny.helper.AdManager;
import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HelpSupportFragment extends Fragment implements View.OnClickListener{

    View rootView;
    RecyclerView recyclerView;
    EditText messageInput;
    ImageButton sendButton;

    /**
     * Rebuilt as a new list on every successful load. Each entry is a map holding one message's
     * status under keyStatus and its text under keyMessage, in server order.
     */
    public ArrayList<HashMap<String, String>> helpList;
    /**
     * Map keys shared with whatever reads helpList entries, such as the adapter built from this
     * list.
     */
    public static String keyStatus = "key_status";
    public static String keyMessage = "key_msg";

    private HelpSupportAdapter adapter = null;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Written by onClick just before sendQuestion reads it, so it always holds the last non-empty
     * text the user submitted.
     */
    String questionText="";

    public HelpSupportFragment(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_help_support, container, false);
        bindViews(rootView);
        // With no network the list is never requested and the RecyclerView stays empty until a
        // question is sent successfully.
        if(AdManager.isNetworkAvailable(getActivity(),true))
        {
            loadHelpList("1");
        }

        return rootView;
    }

    /**
     * forCount "1" shows a blocking progress dialog, and any other value, such as "0" after a
     * send, loads silently. The request is built from AppPreferences.getChatList() and the user
     * id.
     */
    private void loadHelpList(String forCount) {
        if (forCount.equals("1")) {
            AdManager.showProgressDialog(getActivity());
        }
        retrofit2.Call<MessageListResponse> call = Appcontroller.getInstance().getApiService().getMessages(AppPreferences.getChatList(),AppPreferences.getUId());
        call.enqueue(new retrofit2.Callback<MessageListResponse>() {
            @Override
            public void onResponse(retrofit2.Call<MessageListResponse> call, retrofit2.Response<MessageListResponse> response) {
                // Every outcome dismisses the progress dialog, including silent loads where none
                // was shown by this call. A success whose flag is not "true" leaves the current
                // list and adapter untouched.
                if (response.isSuccessful()) {
                    AdManager.dismissProgressDialog();
                    if (response.body().getFlag().equals("true")) {
                        List<MessageItem> messageItems = response.body().getData();
                        helpList = new ArrayList<>();

                        // Each item is read again from response.body().getData(), which is the
                        // same list as messageItems, so position i maps to row i.
                        for(int i=0; i<messageItems.size();i++)
                        {
                            String status = response.body().getData().get(i).getStatus();
                            String message = response.body().getData().get(i).getMsg();

                            HashMap<String, String> attr = new HashMap<>();
                            attr.put(keyStatus, status);
                            attr.put(keyMessage, message);

                            helpList.add(attr);
                        }

                        // A new adapter replaces the old one instead of updating it, so the view
                        // resets and must be scrolled again.
                        adapter = new HelpSupportAdapter(getActivity(),helpList);
                        recyclerView.setAdapter(adapter);
                        // Scrolls to the last index so the newest message is visible. For example,
                        // with 5 messages it scrolls to position 4.
                        recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount()-1);
                    }
                } else {
                    AdManager.dismissProgressDialog();
                }
            }
            @Override
            public void onFailure(retrofit2.Call<MessageListResponse> call, Throwable t) {
                AdManager.dismissProgressDialog();
                // Network or parsing failures show the throwable's message as a toast, and the
                // list keeps its previous contents.
                AdManager.showToast(t.getMessage());
            }
        });
    }

    private void bindViews(View view)
    {
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_help_list);
        messageInput = (EditText) view.findViewById(R.id.edt_help_text);
        sendButton = (ImageButton) view.findViewById(R.id.ibSendHelp);

        // A vertical, non-reversed layout puts the oldest message at the top, which is why each
        // load scrolls to the end.
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        sendButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only sendButton is registered with this listener, so other views never reach this
        // branch.
        if (view == sendButton) {
            questionText = messageInput.getText().toString();
            // Only a completely empty field is rejected. Text made of spaces passes and is sent as
            // typed.
            if (questionText.isEmpty()) {
                AdManager.showToast("type your question..");
            } else {
                AdManager.hideKeyboard(sendButton,getActivity());
                sendQuestion();
            }
        }
    }

    private void sendQuestion() {

        AdManager.showProgressDialog(getActivity());
        // Posts questionText with the user id to the endpoint chosen by
        // AppPreferences.getAddFeedback().
        retrofit2.Call<MessageResponse> call = Appcontroller.getInstance().getApiService().sendMessage(AppPreferences.getAddFeedback(),AppPreferences.getUId(),questionText);
        call.enqueue(new retrofit2.Callback<MessageResponse>() {
            @Override
            public void onResponse(retrofit2.Call<MessageResponse> call, retrofit2.Response<MessageResponse> response) {
                if (response.isSuccessful()) {
                    AdManager.dismissProgressDialog();
                    // Only on a "true" flag is the input cleared and the list reloaded. Otherwise
                    // the server's message is shown and the typed text stays, so the user can
                    // resend it.
                    if (response.body().getFlag().equals("true")) {
                        messageInput.setText("");
                        loadHelpList("0");
                    } else {
                        AdManager.showToast(response.body().getMessage());
                    }
                } else {
                    AdManager.dismissProgressDialog();
                }
            }
            @Override
            public void onFailure(retrofit2.Call<MessageResponse> call, Throwable t) {
                // On failure the input is also kept, and the throwable's message is shown.
                AdManager.dismissProgressDialog();
                AdManager.showToast(t.getMessage());
            }
        });
    }
}
