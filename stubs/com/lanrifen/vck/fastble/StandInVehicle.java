package com.lanrifen.vck.fastble;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the vehicle's BLE module (a device; nothing here talks to a car). Added to the
 * BleManager stand-in it advertises "GAC_ACME_" plus the VIN's last six characters with a
 * device-info byte and a pairing PIN, reassembles the frames written to it (6-byte header: id,
 * packet mark, length, serial) and answers each request on the notify characteristic with an
 * 0x90 reply carrying the request's serial and result 0. An auth request whose key blob (the
 * payload's tail, after the key's meta) is one the vehicle was bound with is answered with session
 * data; an empty or other one is refused with result 1 and no session. A binding command (0x35)
 * is answered with a challenge, the signed challenge (0x50) with its echo and a
 * user match (0x40) with result 0xF3 (matched). It keeps the message ids and bodies it received, and sends a status heartbeat on request.
 */
public class StandInVehicle implements BleManager.Peripheral {

    public static final String NOTIFY_CHARACTERISTIC = "0000fff2-0000-1000-8000-00805f9b34fb";

    private final String mac;
    private final String vin;
    private final byte deviceInfo;
    private final int pin;
    private final byte[][] keys;
    private final List<byte[]> received = new ArrayList<>();
    private ByteArrayOutputStream pending;
    private byte[] pendingHeader;
    private short heartbeatSerial;

    /** deviceInfo bit 1: clock set; bit 0: clock synced. keys: the key blobs it was bound with. */
    public StandInVehicle(String mac, String vin, int deviceInfo, int pin, byte[]... keys) {
        this.mac = mac;
        this.vin = vin;
        this.deviceInfo = (byte) deviceInfo;
        this.pin = pin;
        this.keys = keys;
    }

    @Override
    public String getMac() {
        return mac;
    }

    @Override
    public String getName() {
        return "GAC_ACME_" + vin.substring(vin.length() - 6).toUpperCase(Locale.US);
    }

    @Override
    public byte[] getScanRecord() {
        byte[] name = getName().getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(name.length + 1);
        out.write(0x09);
        out.write(name, 0, name.length);
        out.write(7);
        out.write(0xFF);
        out.write(0x00);
        out.write(0x00);
        out.write(deviceInfo);
        out.write(pin >> 16);
        out.write(pin >> 8);
        out.write(pin);
        return out.toByteArray();
    }

    /** Each message received, as [message id, body...]. */
    public synchronized List<byte[]> received() {
        return new ArrayList<>(received);
    }

    @Override
    public synchronized void onWrite(String characteristicUuid, byte[] data) {
        int mark = data[1] & 0xFF;
        byte[] body = new byte[data.length - 6];
        System.arraycopy(data, 6, body, 0, body.length);
        if (mark == 0xA1) {
            handle(data, body);
        } else if (mark > 0xF0) {
            pendingHeader = data;
            pending = new ByteArrayOutputStream();
            pending.write(body, 0, body.length);
        } else if (pending != null) {
            pending.write(body, 0, body.length);
            if (mark == 1) {
                handle(pendingHeader, pending.toByteArray());
                pending = null;
            }
        }
    }

    private void handle(byte[] header, byte[] body) {
        byte msgId = header[0];
        byte[] message = new byte[body.length + 1];
        message[0] = msgId;
        System.arraycopy(body, 0, message, 1, body.length);
        received.add(message);
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        reply.write(header[4]);
        reply.write(header[5]);
        if (msgId == 0x02 && !isBoundKey(body)) {
            reply.write(1);
            reply.write(0);
        } else if (msgId == 0x02) {
            byte[] session = (vin + "-session").getBytes(StandardCharsets.US_ASCII);
            reply.write(0);
            reply.write(0x02);
            reply.write(0x0B);
            reply.write(session, 0, session.length);
        } else if (msgId == 0x04 && body.length > 0 && body[0] == 0x35) {
            // binding: the vehicle's challenge for the server to sign
            reply.write(0);
            reply.write(0);
            byte[] challenge = (vin.substring(vin.length() - 6) + "-challenge").getBytes(StandardCharsets.US_ASCII);
            reply.write(challenge, 0, challenge.length);
        } else if (msgId == 0x04 && body.length > 3 && body[0] == 0x50) {
            // the signed challenge: confirmed by echoing it
            reply.write(0);
            reply.write(0);
            reply.write(body, 3, body.length - 3);
        } else if (msgId == 0x04 && body.length > 0 && body[0] == 0x40) {
            // user match: matched
            reply.write(0xF3);
            reply.write(0);
        } else {
            reply.write(0);
            reply.write(0);
        }
        send((byte) 0x90, (short) (((header[4] & 0xFF) << 8) | (header[5] & 0xFF)), reply.toByteArray());
    }

    private boolean isBoundKey(byte[] auth) {
        for (byte[] key : keys) {
            if (key.length > 0 && auth.length >= key.length
                    && Arrays.equals(key, Arrays.copyOfRange(auth, auth.length - key.length, auth.length))) {
                return true;
            }
        }
        return false;
    }

    /** Sends a heartbeat with vehicle status bytes (byte 2 0xFF, byte 6 the status length). */
    public void sendHeartbeat(byte[] status) {
        byte[] body = new byte[7 + status.length];
        body[2] = (byte) 0xFF;
        body[6] = (byte) status.length;
        System.arraycopy(status, 0, body, 7, status.length);
        send((byte) 0x10, ++heartbeatSerial, body);
    }

    private void send(byte msgId, short serial, byte[] body) {
        byte[] frame = new byte[body.length + 6];
        frame[0] = msgId;
        frame[1] = (byte) 0xA1;
        frame[2] = (byte) (body.length >> 8);
        frame[3] = (byte) body.length;
        frame[4] = (byte) (serial >> 8);
        frame[5] = (byte) serial;
        System.arraycopy(body, 0, frame, 6, body.length);
        BleManager.getInstance().notifyData(mac, NOTIFY_CHARACTERISTIC, frame);
    }
}
