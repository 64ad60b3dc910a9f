package in.cyvadex.daas.fss.glusterfs.support;

/**
 * One server and one volume per instance; the buffer size is shared by reads and writes.
 */
public interface GlusterfsProperties {

  /**
   * Gets the ip or host of the glusterfs server .
   *
   */
  String getServer();


  /**
   * Gets the volume name of the glusterfs server.
   *
   */
  String getVolume();

  /**
   * Get the buffer size for read or write operation.
   *
   */
  int getBufferSize();
}
