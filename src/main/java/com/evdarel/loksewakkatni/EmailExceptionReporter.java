/*
 * Emails a crash report in the background: one message holds the user's mobile number, device
 * build fields and app version as text, with the error log file attached. Starting the task with
 * execute runs doInBackground on a worker thread, and doInBackground calls sendExceptionEmail.
 * That method builds the message on MyApps.mailSession and sends it with Transport.send. Any
 * failure is printed and dropped, and the task always yields null.
 */
package com.evdarel.loksewakkatni;

import android.os.AsyncTask;
import android.os.Build;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message.RecipientType;
import javax.mail.MessagingException;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import com.evdarel.utils.AppUtils;

final class EmailExceptionReporter extends AsyncTask {

    /**
     * Builds and sends the whole message synchronously, so it must not run on the UI thread.
     * Messaging errors and other exceptions are only printed, and the send is not retried.
     */
    private static String sendExceptionEmail() {
        try {
            MimeMessage mimeMessage = new MimeMessage(MyApps.mailSession);
            mimeMessage.setFrom(new InternetAddress("reports@app.example"));
            mimeMessage.addRecipients(RecipientType.TO, InternetAddress.parse("reports@app.example"));
            // True only when the session username is non-null, non-empty and not the text null. It
            // selects both the subject variant and the attachment file name.
            boolean username = AppUtils.getSessionManager(MyApps.getAppContext()).getUserDetails().getUsername() != null
                    && !AppUtils.getSessionManager(MyApps.getAppContext()).getUserDetails().getUsername().equals("")
                    && !AppUtils.getSessionManager(MyApps.getAppContext()).getUserDetails().getUsername().equals("null");
            // With username u1 the subject ends with "for u1"; otherwise no name is added.
            mimeMessage.setSubject(username ? "Raisen: Exception Raised for " + AppUtils.getSessionManager(MyApps.getAppContext()).getUserDetails().getUsername() : "Raisen: Exception Raised " );
            MimeBodyPart mimeBodyPart = new MimeBodyPart();
        // The mobile number comes from MyApps.rememberPrefs and is empty when the key is absent.
        String mobile= "Mobile: "+MyApps.rememberPrefs.getString("mobile","");
            // Lines are joined with MyApps.lineSeparator, and the device fields are read from
            // android.os.Build.
            mimeBodyPart.setText("\nUSER INFORMATION" +
                     "\nUser ID: " + MyApps.lineSeparator+ mobile+MyApps.lineSeparator
                    +"\n************ DEVICE INFORMATION ***********"
                    +"\nBrand: " + Build.BRAND + MyApps.lineSeparator
                    +"Device: " + Build.DEVICE+ MyApps.lineSeparator
                    +"Model: " + Build.MODEL+ MyApps.lineSeparator
                    +"Id: " + Build.ID + MyApps.lineSeparator
                    +"Product: "+ Build.PRODUCT+ MyApps.lineSeparator
           +"\n************ APP INFORMATION ***********\n"
            +"Version : "+MyApps.versionName + MyApps.lineSeparator);

            // The text part goes in first and the log file second.
            MimeMultipart mimeMultipart = new MimeMultipart();
            mimeMultipart.addBodyPart(mimeBodyPart);
            MimeBodyPart mimeBodyPart2 = new MimeBodyPart();
            // The attachment is the file writeErrorLog wrote, looked up by the current username. For
            // user "u1" it is <app files folder>/_Katni/Katni_Exception_u1.txt (with no username,
            // Katni_Exception_.txt), and that full path is also the attachment name.
            String filename = MyApps.getAppContext().getFilesDir() + "/_Katni/" + "Katni_Exception_" + (username ? AppUtils.getSessionManager(MyApps.getAppContext()).getUserDetails().getUsername() : "") + ".txt";
            // FileDataSource opens the file only when its content is read during sending, so a
            // missing log fails there and reaches a catch below.
            FileDataSource source = new FileDataSource(filename);
            mimeBodyPart2.setDataHandler(new DataHandler(source));
            mimeBodyPart2.setFileName(filename);
            mimeMultipart.addBodyPart(mimeBodyPart2);
            mimeMessage.setContent(mimeMultipart);
            Transport.send(mimeMessage);
        } catch (MessagingException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return null;
    }

    @Override
    protected Object doInBackground(Object... voids) {
        // Runs on AsyncTask's worker thread, and the parameters are ignored.
        return sendExceptionEmail();
    }

    @Override
    protected void onPostExecute(Object o) {

    }
}
