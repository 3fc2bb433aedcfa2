// Stand-in for the app's remote portal server: generated placeholder images and report PDFs.
// Used by the tests and by the start command; this is not the real portal service.
//
// Images are a solid colour (chosen from the text) with the text's initials when a font is
// available. PDFs are a single page of text lines (Courier, bold Helvetica title), written by hand.
package stubserver;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

final class Media {

    private Media() {
    }

    /** A PNG of the given size filled with a colour derived from {@code text}, with its initials. */
    static byte[] png(int width, int height, String text) {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        try {
            float hue = (text.hashCode() & 0xffff) / 65535f;
            g.setColor(Color.getHSBColor(hue, 0.45f, 0.75f));
            g.fillRect(0, 0, width, height);
            String initials = initials(text);
            if (!initials.isEmpty()) {
                try {
                    g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                    g.setColor(Color.WHITE);
                    g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(10, Math.min(width, height) * 2 / 5)));
                    FontMetrics fm = g.getFontMetrics();
                    g.drawString(initials, (width - fm.stringWidth(initials)) / 2,
                            (height - fm.getHeight()) / 2 + fm.getAscent());
                } catch (Throwable noFonts) {
                    // Headless machine without fonts: the solid fill is enough.
                }
            }
        } finally {
            g.dispose();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Up to two upper-case ASCII initials of the words in {@code text}. */
    static String initials(String text) {
        StringBuilder sb = new StringBuilder();
        for (String w : text.split("[^A-Za-z0-9]+")) {
            if (!w.isEmpty() && sb.length() < 2) sb.append(Character.toUpperCase(w.charAt(0)));
        }
        return sb.toString();
    }

    /** A one-page A4 PDF with a bold title and the given lines (non-ASCII shown as '?'). */
    static byte[] pdf(String title, List<String> lines) {
        StringBuilder content = new StringBuilder();
        content.append("BT\n/F2 16 Tf\n50 790 Td\n(").append(esc(title)).append(") Tj\nET\n");
        content.append("BT\n/F1 10 Tf\n14 TL\n50 760 Td\n");
        int max = 50;
        for (int i = 0; i < lines.size() && i < max; i++) {
            content.append('(').append(esc(lines.get(i))).append(") Tj T*\n");
        }
        if (lines.size() > max) content.append("(... ").append(lines.size() - max).append(" more lines) Tj T*\n");
        content.append("ET\n");
        byte[] stream = content.toString().getBytes(StandardCharsets.ISO_8859_1);

        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] "
                + "/Resources << /Font << /F1 4 0 R /F2 5 0 R >> >> /Contents 6 0 R >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Courier /Encoding /WinAnsiEncoding >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold /Encoding /WinAnsiEncoding >>");
        objects.add("<< /Length " + stream.length + " >>\nstream\n" + new String(stream, StandardCharsets.ISO_8859_1)
                + "\nendstream");

        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.size()];
        for (int i = 0; i < objects.size(); i++) {
            offsets[i] = pdf.length();       // every character is one byte (ISO-8859-1)
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String esc(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') sb.append('\\').append(c);
            else if (c < 32 || c > 126) sb.append('?');
            else sb.append(c);
        }
        return sb.toString();
    }
}
