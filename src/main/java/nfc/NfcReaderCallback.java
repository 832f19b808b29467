/*
 * Bridges Android NFC tag discovery to the session's consumer: each discovered tag is wrapped in a
 * TagDiscoveredEvent, together with the session's reader options and executor, and passed to that
 * consumer.
 */
package nfc;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

import java.util.concurrent.ExecutorService;

import callbacks.TagConsumer;
import j4.ReaderSession;
import widget.layout.NfcSettings;

public final class NfcReaderCallback implements NfcAdapter.ReaderCallback {

    public final ReaderSession session;

    public NfcReaderCallback(ReaderSession session) {
        this.session = session;
    }

    @Override
    public final void onTagDiscovered(Tag tag) {
        // Each session field is cast to a fixed type, so a session holding another type fails here
        // with a ClassCastException before any event is built.
        TagConsumer consumer = (TagConsumer) session.consumer;
        NfcSettings settings = (NfcSettings) session.settings;
        ExecutorService executor = (ExecutorService) session.executor;

        consumer.invoke(new TagDiscoveredEvent(tag, settings.readerOptions, executor));
    }

}
