package stubs.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

/**
 * Part of the stand-in for the app's backend (see BackendServer): the user's transactions as the
 * receipts show them (the history is HistoryHandler's). A receipt document (v3/UserJson
 * getReceipt) is a one-page PDF written from the transaction: its id, service, station, amount
 * and status.
 */
final class ReceiptHandler {

    private final Stations stations;

    ReceiptHandler(Stations stations) {
        this.stations = stations;
    }

    void register(BackendServer server) {
        server.legacy("v3/UserJson", "getReceipt", Operation.Access.USER, this::receipt);
    }

    /** The service the app names a transaction kind with (LibConstants service names). */
    static String sourceType(String kind) {
        switch (kind) {
            case "PARKING": return "PARKING_GPG";
            case "STREET_PARKING": return "PARKING";
            default: return kind;
        }
    }

    private Reply receipt(Call call) throws BackendError {
        String id = call.str("transactionId");
        Account account = call.account();
        List<String> lines = new ArrayList<>();
        synchronized (account) {
            JsonObject tx = id == null ? null : account.transactions.get(id);
            if (tx == null) throw new BackendError("RECEIPT_NOT_FOUND_404", "Transazione non trovata");
            lines.add("Transazione " + id);
            lines.add("Servizio " + sourceType(tx.get("kind").getAsString()));
            Stations.Entry station = tx.has("stationID") ? stations.get(tx.get("stationID").getAsString()) : null;
            if (station != null) lines.add("Stazione " + station.id + " - " + station.address);
            if (tx.has("amount")) lines.add(String.format(Locale.ROOT, "Importo %.2f EUR", tx.get("amount").getAsInt() / 100.0));
            lines.add("Stato " + tx.get("status").getAsString());
        }
        byte[] pdf = pdf(lines);
        JsonObject body = new JsonObject();
        body.addProperty("filename", "receipt_" + id + ".pdf");
        body.addProperty("dimension", pdf.length);
        body.addProperty("documentBase64", Base64.getEncoder().encodeToString(pdf));
        return Reply.ok("RECEIPT_200", body);
    }

    /** A one-page PDF with the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 40 760 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
