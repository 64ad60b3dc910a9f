/*
 * Contract for exposing a GridFS handle, which callers use to store and read files in MongoDB.
 */
package in.cyvadex.daas.fss.mongodb.service;

import com.mongodb.gridfs.GridFS;

public interface GridFSService {

    GridFS getGridFS();

}
