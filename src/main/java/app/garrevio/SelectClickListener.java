package app.garrevio;

import android.speech.tts.TextToSpeech;
import android.view.View;

import java.util.Locale;

import entity.ChatMessage;
import logging.Logger;
import model.ListItem;

/**
 * A speaker button of a text row: which 0 reads the row's original text in its language, 1 the
 * translation. Tapping the button that is playing stops it.
 */
public final class SelectClickListener implements View.OnClickListener {
    public final TtsChatAdapter adapter;
    public final TextViewHolder holder;
    public final ListItem item;
    public final int which;

    public SelectClickListener(TtsChatAdapter adapter, TextViewHolder holder, ListItem item, int which) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getLayoutPosition();
        Integer selected = adapter.selectedPosition;
        if (adapter.playing && selected != null && selected == position && adapter.ttsReady == (which == 0)) {
            adapter.tts.stop();
            adapter.playing = false;
            adapter.selectedPosition = null;
        } else {
            ChatMessage message = item.message;
            String text = which == 0 ? message.fromText : message.toText;
            String lang = which == 0 ? message.fromLang : message.toLang;
            adapter.selectedPosition = position;
            adapter.ttsReady = which == 0;
            adapter.playing = true;
            // "zh-CHS" and "zh-CHT" are Chinese to the speech engine.
            adapter.tts.setLanguage(Locale.forLanguageTag(lang.startsWith("zh") ? "zh" : lang));
            Logger.debug("speak==" + position + "==" + text, "devtag");
            adapter.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "row-" + position + "-" + which);
        }
        adapter.notifyDataSetChanged();
    }
}
