/*
 * Gives JavaMail a fixed sender address and password whenever a mail session asks for
 * authentication.
 */
package com.evdarel.loksewakkatni;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

final class MailAuthenticator extends Authenticator {

    @Override
    protected final PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication("sender@mail.example", "YOUR_MAIL_PASSWORD");
    }
}
