package f.app.core.base.util;

/** The answer to the user agreement dialog. */
public interface AgreementListener {
    void onAccept();

    void onReject();
}
