-- Stands in for the vendor database's data dictionary: the views the vendor checkers, the
-- publisher and the runtime query, with the columns they read, defined over PostgreSQL's own
-- catalog. scripts/db loads it into the database it creates.

-- DUAL: the one-row table that selects of expressions (SELECT USER FROM DUAL) name.
CREATE VIEW dual AS SELECT 'X'::varchar(1) AS dummy;

-- NLS_CHARSET_ID(name): the id of a character set, NULL for a name the database doesn't know.
-- Ids are PostgreSQL's encoding numbers counted from 1 (see stubs/oracle/sql/CharacterSet.java).
CREATE FUNCTION nls_charset_id(name text) RETURNS int STABLE LANGUAGE sql
  AS $$ SELECT NULLIF(pg_char_to_encoding(name), -1) + 1 $$;

-- Type publisher (oracle.jpub) and the published classes' runtime (oracle.sql descriptors).
-- In the vendor's terms:
--   * a schema's standalone composite type (CREATE TYPE t AS (...)) is an object type, a domain
--     over an array type is a collection type (of the array's element type);
--   * the functions and procedures of a schema are the procedures of a package named after the
--     schema and owned by the schema's owner; a function whose first parameter is named self and
--     has an object type is a method of that type instead;
--   * names are those of PostgreSQL, upper-cased where they are all lower case (so that unquoted
--     names match either way), and built-in types carry the vendor's names;
--   * the user's own schema is the one named after the user (CREATE SCHEMA AUTHORIZATION u).

CREATE FUNCTION dict_name(n text) RETURNS text IMMUTABLE LANGUAGE sql
  AS $$ SELECT CASE WHEN n = lower(n) THEN upper(n) ELSE n END $$;

-- Every type in dictionary terms: owner and name of an object or collection type, the vendor
-- name of a built-in one (without owner).
CREATE VIEW dict_types AS
SELECT t.oid AS type_oid,
       CASE WHEN k.kind IS NOT NULL THEN dict_name(n.nspname) END AS owner,
       CASE WHEN k.kind IS NOT NULL THEN dict_name(t.typname)
            ELSE CASE t.typname WHEN 'varchar' THEN 'VARCHAR2' WHEN 'text' THEN 'VARCHAR2'
                   WHEN 'bpchar' THEN 'CHAR' WHEN 'numeric' THEN 'NUMBER' WHEN 'int8' THEN 'NUMBER'
                   WHEN 'int4' THEN 'INTEGER' WHEN 'int2' THEN 'SMALLINT' WHEN 'float4' THEN 'REAL'
                   WHEN 'float8' THEN 'DOUBLE PRECISION' WHEN 'date' THEN 'DATE'
                   WHEN 'timestamp' THEN 'TIMESTAMP' WHEN 'bytea' THEN 'RAW'
                   WHEN 'refcursor' THEN 'REF CURSOR' ELSE upper(t.typname) END
       END AS type_name,
       k.kind AS typecode,
       b.typelem AS elem_oid
FROM pg_type t
JOIN pg_namespace n ON n.oid = t.typnamespace
LEFT JOIN pg_class c ON c.oid = t.typrelid
LEFT JOIN pg_type b ON b.oid = t.typbasetype
CROSS JOIN LATERAL (SELECT CASE WHEN c.relkind = 'c' THEN 'OBJECT'
                                WHEN t.typtype = 'd' AND b.typcategory = 'A' THEN 'COLLECTION'
                           END AS kind) k;

CREATE VIEW all_types AS
SELECT owner, type_name, typecode,
       'YES'::text AS final, 'YES'::text AS instantiable,
       NULL::text AS supertype_owner, NULL::text AS supertype_name
FROM dict_types WHERE typecode IS NOT NULL;

CREATE VIEW all_type_attrs AS
SELECT o.owner, o.type_name, dict_name(a.attname) AS attr_name,
       d.owner AS attr_type_owner, d.type_name AS attr_type_name, a.attnum AS attr_no
FROM dict_types o
JOIN pg_type t ON t.oid = o.type_oid
JOIN pg_attribute a ON a.attrelid = t.typrelid AND a.attnum > 0 AND NOT a.attisdropped
JOIN dict_types d ON d.type_oid = a.atttypid
WHERE o.typecode = 'OBJECT';

CREATE VIEW all_coll_types AS
SELECT o.owner, o.type_name, e.owner AS elem_type_owner, e.type_name AS elem_type_name
FROM dict_types o JOIN dict_types e ON e.type_oid = o.elem_oid
WHERE o.typecode = 'COLLECTION';

-- Functions and procedures with the package (or object type) they belong to.
CREATE VIEW dict_procs AS
SELECT p.oid AS proc_oid, dict_name(p.proname) AS object_name,
       (row_number() OVER (PARTITION BY p.pronamespace, p.proname ORDER BY p.oid))::text AS overload,
       p.prokind, p.prorettype, p.proargnames, p.proargmodes,
       coalesce(p.proallargtypes, p.proargtypes::oid[]) AS argtypes,
       coalesce(s.owner, dict_name(r.rolname)) AS owner,
       coalesce(s.type_name, dict_name(n.nspname)) AS package_name
FROM pg_proc p
JOIN pg_namespace n ON n.oid = p.pronamespace
JOIN pg_roles r ON r.oid = n.nspowner
LEFT JOIN dict_types s ON p.pronargs > 0 AND p.proargnames[1] = 'self'
                       AND s.type_oid = p.proargtypes[0] AND s.typecode = 'OBJECT'
WHERE p.prokind IN ('f', 'p')
  AND n.nspname NOT IN ('pg_catalog', 'information_schema', 'sqljutl') AND n.nspname NOT LIKE 'pg\_%';

-- The type of a parameter as ALL_ARGUMENTS gives it: a numeric or date subtype as its base type.
CREATE FUNCTION dict_argument_type(n text) RETURNS text IMMUTABLE LANGUAGE sql
  AS $$ SELECT CASE WHEN n IN ('INTEGER', 'SMALLINT') THEN 'NUMBER'
                    WHEN n IN ('REAL', 'DOUBLE PRECISION') THEN 'FLOAT'
                    WHEN n = 'TIMESTAMP' THEN 'DATE' ELSE n END $$;

-- One row per parameter (POSITION 1, 2, ...), one for a function's result (POSITION 0), and a
-- single row without name and type for a procedure that has neither. SEQUENCE orders the rows of
-- an overload (0 for that single row), OBJECT_ID names the function.
CREATE VIEW dict_arguments AS
SELECT d.owner, d.package_name, d.object_name, d.overload, a.ord::integer AS position,
       dict_name(coalesce(nullif(d.proargnames[a.ord], ''), 'arg' || a.ord)) AS argument_name,
       CASE d.proargmodes[a.ord] WHEN 'o' THEN 'OUT' WHEN 'b' THEN 'IN/OUT' ELSE 'IN' END AS in_out,
       CASE WHEN t.owner IS NULL THEN dict_argument_type(t.type_name)
            WHEN t.typecode = 'OBJECT' THEN 'OBJECT' ELSE 'TABLE' END AS data_type,
       t.owner AS type_owner, CASE WHEN t.owner IS NOT NULL THEN t.type_name END AS type_name,
       0 AS data_level, a.ord::integer + 1 AS sequence, d.proc_oid::bigint AS object_id
FROM dict_procs d
CROSS JOIN LATERAL unnest(d.argtypes) WITH ORDINALITY AS a(typ, ord)
JOIN dict_types t ON t.type_oid = a.typ
UNION ALL
SELECT d.owner, d.package_name, d.object_name, d.overload, 0, NULL, 'OUT',
       CASE WHEN t.owner IS NULL THEN dict_argument_type(t.type_name)
            WHEN t.typecode = 'OBJECT' THEN 'OBJECT' ELSE 'TABLE' END,
       t.owner, CASE WHEN t.owner IS NOT NULL THEN t.type_name END, 0, 1, d.proc_oid::bigint
FROM dict_procs d JOIN dict_types t ON t.type_oid = d.prorettype
WHERE d.prokind = 'f' AND d.prorettype <> 'void'::regtype
  AND NOT coalesce(d.proargmodes && ARRAY['o', 'b', 't']::"char"[], false)
UNION ALL
SELECT d.owner, d.package_name, d.object_name, d.overload, 1, NULL, 'IN', NULL, NULL, NULL, 0,
       0, d.proc_oid::bigint
FROM dict_procs d
WHERE cardinality(d.argtypes) = 0 AND (d.prokind = 'p' OR d.prorettype = 'void'::regtype);

-- A function that its bare name calls (one on the search path) is also a standalone procedure
-- (no package), owned by PUBLIC as the vendor's public synonyms are; only overloads of a name get
-- an OVERLOAD.
CREATE VIEW all_arguments AS
SELECT * FROM dict_arguments
UNION ALL
SELECT 'PUBLIC', NULL, a.object_name, s.overload, a.position, a.argument_name, a.in_out,
       a.data_type, a.type_owner, a.type_name, a.data_level, a.sequence, a.object_id
FROM dict_arguments a
JOIN (SELECT proc_oid, CASE WHEN count(*) OVER (PARTITION BY object_name) > 1
                            THEN (row_number() OVER (PARTITION BY object_name ORDER BY proc_oid))::text
                       END AS overload
      FROM dict_procs WHERE pg_function_is_visible(proc_oid)) s ON s.proc_oid = a.object_id;

CREATE VIEW user_users AS SELECT dict_name(current_user::text) AS username;

-- SQL checkers (oracle.sqlj.checker): the vendor checkers look stored procedures up in
-- ALL_ARGUMENTS (above), with DECODE, and count them in ALL_OBJECTS.

-- SYS.SQLJUTL.HAS_DEFAULT(object_id, name, sequence, overload): 1 where the parameter at that
-- SEQUENCE of ALL_ARGUMENTS of the function OBJECT_ID has a default, else 0; the stand-in driver
-- calls it as package SQLJUTL's (see OracleDriver).
CREATE SCHEMA sqljutl;
CREATE FUNCTION sqljutl.has_default(object_id bigint, name text, seq integer, overload integer)
  RETURNS integer STABLE LANGUAGE sql AS $$
  SELECT (coalesce(p.proargmodes[seq - 1], 'i') IN ('i', 'b', 'v')
          AND (SELECT count(*) FROM generate_series(1, seq - 1) AS k
               WHERE coalesce(p.proargmodes[k], 'i') IN ('i', 'b', 'v'))
              > p.pronargs - p.pronargdefaults)::integer
  FROM pg_proc p WHERE p.oid = object_id $$;

-- ALL_OBJECTS: the packages (schemas with functions or procedures) and the object types.
CREATE VIEW all_objects AS
SELECT DISTINCT owner, package_name AS object_name, 'PACKAGE'::text AS object_type
FROM dict_procs
UNION ALL
SELECT owner, type_name, 'TYPE' FROM all_types;

-- DECODE(expr, search1, result1, ..., default): the result of the first search equal to expr,
-- else the default; for text and integer expressions, integer results, up to 20 searches.
DO $$
DECLARE
  k text;
  n integer;
  params text;
  cases text;
BEGIN
  FOREACH k IN ARRAY ARRAY['text', 'integer'] LOOP
    FOR n IN 1..20 LOOP
      SELECT string_agg(format('s%1$s %2$s, r%1$s integer', i, k), ', ' ORDER BY i),
             string_agg(format('WHEN s%1$s THEN r%1$s', i), ' ' ORDER BY i)
        INTO params, cases FROM generate_series(1, n) AS i;
      EXECUTE format('CREATE FUNCTION decode(e %s, %s, d integer) RETURNS integer IMMUTABLE '
                     'LANGUAGE sql AS $f$ SELECT CASE e %s ELSE d END $f$', k, params, cases);
    END LOOP;
  END LOOP;
END
$$;
